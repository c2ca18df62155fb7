/*
 * Copies an image stream into an image_overlay folder under the map pack directory, creating the
 * folder when needed, and returns the written path.
 */
package app.common

import app.util2.FileMediaUtil
import cs.android.imr.AppPreferences
import java.io.File
import java.io.InputStream

object OverlayImageSaver {

    /**
     * Read once, on first use of the object; later changes to the preference are not seen.
     */
    private var overlayRootDir = AppPreferences.getInstance().getMapPackDirectory() + "/"

    @JvmStatic
    fun saveOverlayImage(inputStream: InputStream, fileName: String): String {
        val fullPath = getOverlayDir() + fileName
        FileMediaUtil.copyStreamToFile(inputStream, fullPath)
        return fullPath
    }

    private fun getOverlayDir(): String {
        return "${overlayRootDir}image_overlay/".apply {
            if (!File(this).exists()) {
                File(this).mkdirs()
            }
        }
    }
}

/*
 * Builds the list of candidate external SD card directories from three sources: a fixed set of
 * paths, the lines of a text file under primary external storage, and a media_rw mount found by
 * StorageUtil. The text file and /proc/mounts are read again on every call to getExternalSdPaths.
 * Separately, savePermissionUri takes a persistable write grant for a URI, keeps it in memory and
 * writes it to private shared preferences.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object ExternalStorageUtil {

    private var persistedUri: Uri? = null
    private val TAG = ExternalStorageUtil::class.java.simpleName

    /**
     * known external sd paths
     */
    private val KNOWN_PATHS = arrayOf(
            Environment.getExternalStorageDirectory().toString() + "/external_sd/",
            "/mnt/extSdCard/",
            "/mnt/external_sd/",
            "/mnt/extsd/",
            "/storage/sdcard1/",
            "/storage/external_SD/")

    /**
     * returns list with known external sd paths
     * @return array
     */
    @JvmStatic
    fun getExternalSdPaths(): Array<String> {
        // KNOWN_PATHS itself is never changed, because plus returns a new array each time.
        var paths = KNOWN_PATHS

        // if manually saved paths exist, try to add
        val manualPath = File( Environment.getExternalStorageDirectory().toString() + "/maps/paths.txt" )
        if (manualPath.exists()) {
            val newPaths = ArrayList<String>()
            try {
                val fstream = FileInputStream(manualPath)
                val `in` = DataInputStream(fstream)
                val br = BufferedReader(InputStreamReader(`in`))
                var strLine: String
                while (true) {
                    // Each line is trimmed of whitespace and control characters (anything <= ' '),
                    // and a null from readLine at end of file ends the loop. Empty lines and lines
                    // already in KNOWN_PATHS are skipped, but a line repeated inside the file is
                    // added each time.
                    strLine = br.readLine()?.trim { it <= ' ' } ?: break
                    if (strLine.isNotEmpty() && !KNOWN_PATHS.contains(strLine))
                        newPaths.add(strLine)
                }
            } catch (e: Exception) {
                // A read error is only logged, and any lines collected before it are still
                // appended below.
                Log.e(TAG, "Error: " + e.message)
            }
            if (newPaths.isNotEmpty())
                paths = paths.plus(newPaths)
        }

        // try to add the media_rw path found in /proc/mounts
        val mcaPath = StorageUtil.getMediaRwPath()
        if (mcaPath != null)
            // The media_rw path always comes last, after the fixed paths and any lines from the
            // file.
            return paths.plus(mcaPath)

        return paths
    }

    private fun getPrefs(context: Context) : SharedPreferences {
        return context.getSharedPreferences(ExternalStorageUtil::class.java.simpleName, Context.MODE_PRIVATE)
    }

    fun savePermissionUri(context: Context, permissionUri: Uri) {
        persistedUri = permissionUri
        context.contentResolver.takePersistableUriPermission(permissionUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The URI is stored as a string under the key "URI" in a preferences file named after this
        // class.
        getPrefs(context).edit()
            .putString("URI", permissionUri.toString())
            .apply()
    }
}

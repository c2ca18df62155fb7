package app.common

import android.os.Environment

/**
 * Where the app keeps its files by default.
 */
object FileLocations {
    /**
     * The "Maps" folder of the primary external storage, the same folder name looked for on SD
     * volumes.
     */
    fun defaultMapPackDirectory(): String = Environment.getExternalStorageDirectory().toString() + "/Maps"
}

package app.files

import android.net.Uri
import app.display.ActivityHost

/**
 * A screen that picks files through a [FilePicker] and is told the chosen one.
 */
interface FileHost : ActivityHost {
    fun getHost(): ActivityHost

    /** The picked file, or null when the picker was cancelled. */
    fun onConfigFileChosen(configFile: Uri?)
}

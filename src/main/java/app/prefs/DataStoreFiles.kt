package app.prefs

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Convenience function to create a [File] for preferences DataStore
 */
fun Context.preferencesFile(name: String): File =
    dataStoreFile("$name.preferences_pb")

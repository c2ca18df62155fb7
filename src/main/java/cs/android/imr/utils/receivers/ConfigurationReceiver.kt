/*
 * Applies connection settings and record gain sent to the app as broadcast intents, one branch per
 * action string. The two config actions read a named file from the app's external files directory,
 * first moving it there from the media directory on API 34 and later. They import it through
 * ConnectionConfigFile and copy the server, instance and certificate values into AppPreferences. A
 * missing extra, a file name that resolves outside the directory, or a missing file leaves the
 * preferences untouched.
 */
package cs.android.imr.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.ConnectionConfigFile
import app.common.ConnectionConfigFile.ConfigContent
import cs.android.imr.AppPreferences
import java.io.File

class ConfigurationReceiver : BroadcastReceiver() {
    private fun loadConfiguration(intent: Intent, context: Context): ConfigContent? {
        // The !! relies on both callers checking hasExtra(FILENAME_PARAMETER) first.
        val fileName = intent.getStringExtra(FILENAME_PARAMETER)!!
        val localDir = context.getExternalFilesDir(null)
        val localFile = File(localDir, fileName)
        // A name such as "../other" resolves outside the files directory, so the method returns
        // null before any file is touched.
        if (!isInsideDir(localDir, localFile)) return null

        // On Android 14+ a file placed in the external media dir is moved to the local files directory
        if (Build.VERSION.SDK_INT >= 34) {
            val externalMediaDirs = context.getExternalMediaDirs()
            val mediaDir = externalMediaDirs.first()
            val mediaFile = File(mediaDir, fileName)
            if (isInsideDir(mediaDir, mediaFile) && mediaFile.exists()) {
                // Overwrites any existing local copy, then removes the media copy so it is
                // imported only once.
                mediaFile.copyTo(localFile, true)
                mediaFile.delete()
            }
        }

        // Attempt to load the config in the local files directory
        if (localFile.exists()) {
            val fullPath = localFile.absolutePath
            // If importConfig yields null, the caller treats the result like a missing file.
            return ConnectionConfigFile.importConfig(context, fileName, fullPath)
        }

        // The requested config did not exist
        return null
    }

    private fun isInsideDir(dir: File?, file: File): Boolean {
        val basePath = (dir ?: File("")).canonicalPath
        // The trailing separator keeps a sibling with the same leading name from passing. With
        // base "/a/files", the file "/a/files2/x" fails, because it does not start with
        // "/a/files/".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    private fun applyConfiguration(prefs: AppPreferences, config: ConfigContent) {
        prefs.setServerAddress(config.server)
        prefs.setServerPort(config.port)
        prefs.setInstanceName(config.instance)
        prefs.setClientCertificatePassword(config.clientCertificatePassword)
        // Certificates are stored as absolute paths to the files that the import returned, not as
        // their contents.
        prefs.setClientCertificate(config.clientPrivateCertificate.absolutePath)
        prefs.setServerCertificate(config.serverCertificate.absolutePath)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == null) return

        when (intent.action) {
            CONFIGURE_RECORD_VOLUME_ACTION -> {
                if (intent.hasExtra(RECORD_VOLUME_MUTED_PARAMETER)) {
                    val muted = intent.getBooleanExtra(RECORD_VOLUME_MUTED_PARAMETER, false)
                    val prefs = AppPreferences.getInstance()
                    // Muted maps to a gain of 0.0 and unmuted to 1.0. An intent without the MUTED
                    // extra leaves the gain unchanged.
                    prefs.setManualGain(if (muted) 0.0 else 1.0)
                }
            }
            CONFIGURE_CONNECTION_ACTION -> {
                // Both extras are required here; the password is stored only after the config has
                // loaded successfully.
                if (intent.hasExtra(FILENAME_PARAMETER) && intent.hasExtra(PASSWORD_PARAMETER)) {
                    val config = loadConfiguration(intent, context)
                    if (config != null) {
                        val prefs = AppPreferences.getInstance()
                        applyConfiguration(prefs, config)
                        val password = intent.getStringExtra(PASSWORD_PARAMETER)!!
                        prefs.setPacketPassword(password)
                        prefs.setConnectionSetup(true)
                    }
                }
            }
            CONFIGURE_LOAD_CONFIG_ACTION -> {
                if (intent.hasExtra(FILENAME_PARAMETER)) {
                    val config = loadConfiguration(intent, context)
                    if (config != null) {
                        val prefs = AppPreferences.getInstance()
                        applyConfiguration(prefs, config)
                        // This action loads the same settings but clears the packet password and
                        // marks the connection as not set up, unlike LOAD_AND_CONFIGURE.
                        prefs.setPacketPassword("")
                        prefs.setConnectionSetup(false)
                    }
                }
            }
        }
    }

    companion object {
        private const val CONFIGURE_RECORD_VOLUME_ACTION = "cs.android.imr.action.RECORD_VOLUME"
        private const val CONFIGURE_CONNECTION_ACTION = "cs.android.imr.action.LOAD_AND_CONFIGURE"
        private const val CONFIGURE_LOAD_CONFIG_ACTION = "cs.android.imr.action.LOAD_CONFIG"
        private const val RECORD_VOLUME_MUTED_PARAMETER = "MUTED"
        private const val FILENAME_PARAMETER = "FILENAME"
        private const val PASSWORD_PARAMETER = "PASSWORD"
    }
}

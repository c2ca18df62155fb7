/*
 * Copies the bundled client and server certificate resources into a connection-config folder under
 * the app's private files directory, then stores their absolute paths and the client certificate
 * password in AppPreferences.
 */
package app.common

import android.content.Context
import cs.android.imr.AppPreferences
import cs.android.imr.R
import java.io.File
import java.io.InputStream

object ConnectionConfigSetup {

    fun installConnectionConfig(prefs: AppPreferences, context: Context) {
        val connectionConfigDir = File(context.filesDir, "connection-config")

        if (!connectionConfigDir.exists()) {
            connectionConfigDir.mkdir()
        }

        prefs.setClientCertificate(context.resources.openRawResource(R.raw.client)
            .saveToFile("$connectionConfigDir/client.pfx").absolutePath)

        prefs.setServerCertificate(context.resources.openRawResource(R.raw.server)
            .saveToFile("$connectionConfigDir/server.cer").absolutePath)

        prefs.setClientCertificatePassword("CLIENT_CERTIFICATE_PASSWORD")
    }

    /**
     * Overwrites any file already at path, and closes both streams through use even when the copy
     * throws.
     */
    private fun InputStream.saveToFile(path: String): File =
        File(path).also { file -> use { input -> file.outputStream().use { input.copyTo(it) } } }
}

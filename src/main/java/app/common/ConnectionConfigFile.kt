/*
 * The two import paths, a content Uri and a file path, both copy the raw bytes through store into
 * the configs folder and then run load. load parses the JSON and writes the two decoded
 * certificates into that file's .d folder. A copied file that fails to load is deleted again.
 * listConfigs runs load on every stored .info file in name order, so the certificate files are
 * rewritten on each listing and unreadable configs are left out.
 */
package app.common

import android.content.Context
import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import java.io.File
import java.io.InputStream

/**
 * Connection config files (".info"): a JSON object with "server", "port", "instance",
 * "clientCertificatePassword" and the base64 "clientCertificate" (PKCS#12) and
 * "serverCertificate". Imported files are kept in the app's files directory, the certificates of
 * each one beside it.
 */
object ConnectionConfigFile {

    data class ConfigContent(
        val name: String,
        val server: String,
        val port: Int,
        val instance: String,
        val clientPrivateCertificate: File,
        val clientCertificatePassword: String,
        val serverCertificate: File,
    )

    private fun configDir(context: Context) = File(context.filesDir, "configs").apply { mkdirs() }

    fun listConfigs(context: Context): List<ConfigContent> =
        configDir(context).listFiles { f -> f.isFile && f.name.endsWith(".info") }.orEmpty()
            .sortedBy { it.name }.mapNotNull { load(context, it) }

    fun deleteConfig(context: Context, name: String): Boolean {
        // Only the last path segment is kept, so a name like sub/a.info is stored as a.info
        // directly inside configs.
        val file = File(configDir(context), File(name).name)
        File(configDir(context), file.name + ".d").deleteRecursively()
        return file.delete()
    }

    /**
     * Returns null when the resolver opens no stream.
     */
    fun readConfig(context: Context, uri: Uri, displayName: String): ConfigContent? =
        context.contentResolver.openInputStream(uri)?.use { store(context, displayName, it) }

    fun parseConfig(context: Context, uri: Uri, displayName: String): ConfigContent? =
        readConfig(context, uri, displayName)

    fun importConfig(context: Context, fileName: String, fullPath: String): ConfigContent? =
        File(fullPath).inputStream().use { store(context, fileName, it) }

    private fun store(context: Context, name: String, input: InputStream): ConfigContent? {
        val file = File(configDir(context), File(name).name)
        file.writeBytes(input.readBytes())
        return load(context, file) ?: run { file.delete(); null }
    }

    /**
     * Returns null instead of throwing for any failure, such as malformed JSON, a missing server
     * or certificate key, or bad base64.
     */
    private fun load(context: Context, file: File): ConfigContent? = try {
        val json = JSONObject(file.readText())
        val certDir = File(configDir(context), file.name + ".d").apply { mkdirs() }
        val client = File(certDir, "client.pfx")
        client.writeBytes(Base64.decode(json.getString("clientCertificate"), Base64.DEFAULT))
        val server = File(certDir, "server.cer")
        server.writeBytes(Base64.decode(json.getString("serverCertificate"), Base64.DEFAULT))
        // A missing port becomes 443, a missing instance becomes Default, and a missing password
        // becomes the empty string.
        ConfigContent(file.name, json.getString("server"), json.optInt("port", 443),
            json.optString("instance", "Default"), client,
            json.optString("clientCertificatePassword"), server)
    } catch (e: Exception) {
        null
    }
}

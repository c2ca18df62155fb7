package report

import config.ReportConfig
import android.content.Context
import android.net.Uri
import org.acra.ACRA

class UriListCollector : UriCollector {
    override fun collectUris(context: Context, configuration: ReportConfig): List<Any> {
        val uris: MutableList<Any> = ArrayList()
        for (uriString in configuration.getUrls()) {
            // A string that fails to parse is logged and skipped, so the result can be shorter
            // than getUrls().
            var uri: Any? = uriString
            try {
                uri = Uri.parse(uriString)
            } catch (e: Exception) {
                ACRA.log.e(ACRA.LOG_TAG, "Failed to parse Uri " + uriString, e)
                uri = null
            }
            if (uri != null) {
                uris.add(uri)
            }
        }
        return uris
    }
}

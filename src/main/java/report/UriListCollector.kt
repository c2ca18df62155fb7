package report

import org.acra.config.CoreConfiguration
import android.content.Context
import android.net.Uri
import org.acra.ACRA
import org.acra.attachment.AttachmentUriProvider

class UriListCollector : AttachmentUriProvider {
    override fun getAttachments(context: Context, configuration: CoreConfiguration): List<Uri> {
        val uris: MutableList<Uri> = ArrayList()
        for (uriString in configuration.attachmentUris) {
            // A string that fails to parse is logged and skipped, so the result can be shorter
            // than attachmentUris.
            var uri: Uri? = null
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

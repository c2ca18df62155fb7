package app.files

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system document picker for its host. Must be built before the host is started.
 */
class FilePicker(private val host: FileHost) {
    private val launcher = host.getHost().registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        host.onConfigFileChosen(it)
    }

    fun launch(request: FileRequest) = launcher.launch(arrayOf(request.mimeType))
}

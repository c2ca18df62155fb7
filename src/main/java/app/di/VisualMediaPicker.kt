/*
 * Shows the system photo and video picker from a fragment. It takes persistable read permission on
 * the picked URI and hands it to a VisualMediaListener. registerVisualMediaLauncher must run
 * before launchVisualMedia.
 */
package app.di

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class VisualMediaPicker {
    private lateinit var visualMediaRequest: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * This must be set through setVisualMediaListener before a result arrives; otherwise reading
     * it throws.
     */
    private lateinit var visualMediaListener: VisualMediaListener

    fun registerVisualMediaLauncher(activity: Fragment) {
        visualMediaRequest = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            handleVisualMediaResult(activity, uri)
        }
    }

    fun setVisualMediaListener(visualMediaListener: VisualMediaListener) {
        this.visualMediaListener = visualMediaListener
    }

    fun launchVisualMedia(type: ActivityResultContracts.PickVisualMedia.VisualMediaType) {
        visualMediaRequest.launch(PickVisualMediaRequest(type))
    }

    /**
     * A null URI means the picker closed without a choice. With a detached fragment the permission
     * step is skipped, but the listener still gets the URI.
     */
    private fun handleVisualMediaResult(activity: Fragment, uri: Uri?) {
        if (uri != null) {
            activity.context?.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            visualMediaListener.onMediaPicked(uri)
        } else {
            visualMediaListener.onMediaPickCancelled()
        }
    }
}

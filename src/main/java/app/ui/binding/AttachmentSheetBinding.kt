/*
 * Inflates the attachment sheet layout and looks up its three buttons once, when constructed.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import cs.android.imr.R

/** Binds attachment_sheet: the three ways to attach something to a chat message. */
class AttachmentSheetBinding private constructor(val root: View) {
    val galleryButton: Button = root.findViewById(R.id.gallery_button)
    val cameraButton: Button = root.findViewById(R.id.camera_button)
    val fileButton: Button = root.findViewById(R.id.file_button)

    companion object {
        // Inflated with no parent, so the root's XML layout parameters only take effect once it is
        // added to a container.
        fun inflate(inflater: LayoutInflater) =
            AttachmentSheetBinding(inflater.inflate(R.layout.attachment_sheet, null, false))
    }
}

package app.common

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import java.io.File

/**
 * Loads the image file at [path] into this view. [hidden] (a preview of a file not downloaded
 * yet) and [isProgress] (a tile drawn under an overlay) load the same way.
 */
fun ImageView.loadImageUrl(path: String, hidden: Boolean = false, isProgress: Boolean = false) {
    Glide.with(this).load(File(path)).centerCrop().into(this)
}

fun ImageView.loadImage(uri: Uri) {
    Glide.with(this).load(uri).into(this)
}

/** Loads the whole image, uncropped, so it can be zoomed. */
fun TouchImageView.loadZoomableImage(path: String) {
    Glide.with(this).load(File(path)).into(this)
}

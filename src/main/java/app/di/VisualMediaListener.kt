package app.di

import android.net.Uri

/** Told the result of a [VisualMediaPicker] launch. */
interface VisualMediaListener {
    fun onMediaPicked(uri: Uri)
    fun onMediaPickCancelled() {}
}

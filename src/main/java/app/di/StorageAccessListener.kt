/*
 * Document-picker callbacks; each defaults to doing nothing, so implementers override only what
 * they need.
 */
package app.di

import android.net.Uri

interface StorageAccessListener {
    fun onUriSelected(uri: Uri) {}
    fun onSelectionCancelled() {}
    fun onPersistedUriSelected(uri: Uri) {}
}

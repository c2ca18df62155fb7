/*
 * Opens the system document picker, takes persistable read permission on the chosen URI and
 * reports it to a StorageAccessListener. One of two launchers is registered first: a Fragment one
 * that can start at a given location and reports through onPersistedUriSelected, or an
 * AppCompatActivity one that reports through onUriSelected. launchPicker then starts whichever
 * launcher is available. A null result reaches onSelectionCancelled.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class DocumentPicker {
    /**
     * launchPicker throws if neither registration method has run first.
     */
    private lateinit var openDocumentRequest: ActivityResultLauncher<Array<String>>

    private var openFileRequest: ActivityResultLauncher<*>? = null
    private var storageListener: StorageAccessListener? = null

    /**
     * This must run before the fragment is started, as registerForActivityResult requires. Once it
     * has run, launchPicker prefers this launcher over the activity one.
     */
    fun registerDocumentLauncherWithUri(activity: Fragment, initialUri: Uri? = null) {
        openDocumentRequest = activity.registerForActivityResult(OpenDocumentWithInitialUri(initialUri)) { uri: Uri? ->
            handleDocumentResult(activity, uri)
        }
    }

    fun registerOpenDocumentLauncher(activity: AppCompatActivity) {
        openFileRequest = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            handleDocumentResultCompat(activity, uri)
        }
    }

    fun launchPicker(
        mimeTypeFilter: Array<String> = arrayOf("*/*"),
        listener: StorageAccessListener? = null
    ) {
        // A null listener keeps the one set earlier, so results go to the last non-null listener.
        listener?.let { storageListener = it }
        val compatRequest = openFileRequest
        if (!::openDocumentRequest.isInitialized && compatRequest != null) {
            @Suppress("UNCHECKED_CAST")
            (compatRequest as ActivityResultLauncher<Array<String>>).launch(mimeTypeFilter)
        } else {
            openDocumentRequest.launch(mimeTypeFilter)
        }
    }

    fun setStorageAccessListener(storageAccessListener: StorageAccessListener) {
        storageListener = storageAccessListener
    }

    private fun handleDocumentResult(activity: Fragment, uri: Uri?) {
        if (uri != null) {
            // If the fragment is detached, context is null and no permission is taken, yet the
            // listener still receives the URI.
            activity.context?.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            storageListener?.onPersistedUriSelected(uri)
        } else {
            storageListener?.onSelectionCancelled()
        }
    }

    private fun handleDocumentResultCompat(activity: AppCompatActivity, uri: Uri?) {
        if (uri != null) {
            activity.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            storageListener?.onUriSelected(uri)
        } else {
            storageListener?.onSelectionCancelled()
        }
    }

    private class OpenDocumentWithInitialUri(
        private val initialUri: Uri?
    ) : ActivityResultContracts.OpenDocument() {
        override fun createIntent(context: Context, input: Array<String>): Intent {
            val intent = super.createIntent(context, input)
            // The extra is only added when a start location was given; otherwise the picker opens
            // at its own default.
            if (initialUri != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
            }
            return intent
        }
    }

    companion object
}

package app.common

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Display name and size of the document behind this uri, as its provider reports them.
 */
fun Uri.queryFileInfo(resolver: ContentResolver): UriFileInfo {
    resolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
        if (it.moveToFirst()) {
            return UriFileInfo(it.getString(0), if (it.isNull(1)) null else it.getInt(1), path)
        }
    }
    return UriFileInfo(lastPathSegment, null, path)
}

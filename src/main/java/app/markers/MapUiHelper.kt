/*
 * Map-screen helpers that keep no state between calls. They delete the offline database file on a
 * background thread, render tinted or layered drawables into bitmaps, copy a stream to a file, and
 * style a floating action button by mode.
 */
package app.markers

import cs.android.imr.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import app.theme.ThemeColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Centralized platform related helper routines for map UI.
 */
object MapUiHelper {

    // --- Offline DB maintenance ---
    private fun deleteOfflineDatabase(context: Context) {
        // A false return from delete and any exception are both ignored, so callers cannot tell
        // whether the file is gone.
        try {
            val path = context.filesDir.absolutePath + File.separator + "mbgl-offline.db"
            val f = File(path)
            if (f.exists()) f.delete()
        } catch (_: Exception) {}
    }

    fun deleteOfflineDatabaseAsync(context: Context) {
        // Starts a new thread on each call and returns at once, so the delete may still be running
        // afterwards.
        Thread { deleteOfflineDatabase(context) }.start()
    }

    // --- Icon / drawable helpers ---
    fun getTintedIcon(context: Context, tint: Int, drawableResId: Int): Bitmap {
        val iconSrc = ResourcesCompat.getDrawable(context.resources, drawableResId, null)
        val wrappedIcon = DrawableCompat.wrap(iconSrc!!)
        DrawableCompat.setTint(wrappedIcon, tint)
        return wrappedIcon.toBitmap()
    }

    fun combineDrawables(image: Drawable?, overlay: Drawable?, color: Int): Bitmap? {
        if (image == null || overlay == null) return null
        // A BitmapDrawable image is returned as its own bitmap, with no tint and no overlay.
        if (image is BitmapDrawable) return image.bitmap
        val imageConstantState = image.constantState ?: return null
        val overlayConstantState = overlay.constantState ?: return null
        // Calling mutate() on fresh copies keeps the tint from changing other drawables that share
        // this constant state.
        val bg = imageConstantState.newDrawable().mutate()
        val fg = overlayConstantState.newDrawable().mutate()
        DrawableCompat.setTint(bg, color)
        // The canvas takes the background's intrinsic size, and the overlay is stretched to the
        // same bounds.
        val bmOverlay = Bitmap.createBitmap(bg.intrinsicWidth, bg.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmOverlay)
        bg.setBounds(0, 0, canvas.width, canvas.height)
        bg.draw(canvas)
        fg.setBounds(0, 0, canvas.width, canvas.height)
        fg.draw(canvas)
        return bmOverlay
    }

    // --- File utils ---
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, destFile: File) {
        if (!destFile.exists()) destFile.createNewFile()
        // The input stream is closed in finally, even when the copy throws.
        try {
            FileOutputStream(destFile).use { output ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // Writes only bytesRead of each 4096-byte chunk, so a short last read adds no
                // stale bytes.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        } finally {
            inputStream.close()
        }
    }

    // --- FAB setup ---
    fun setupFab(context: Context, fab: FloatingActionButton, addNode: Boolean = false, night: Boolean = false) {
        // addNode selects the add-marker icon instead of cancel; night selects the highlight tint.
        val drawable = if (addNode) R.drawable.ic_marker_add else R.drawable.ic_action_tracking_cancel
        fab.setImageDrawable(ResourcesCompat.getDrawable(context.resources, drawable, null))
        val tint = if (night) ThemeColors.highlightColor(context) else ThemeColors.normalColor(context)
        fab.backgroundTintList = ColorStateList.valueOf(tint)
    }
}

package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface

object IconDrawables {
    fun getExifRotation(path: String?): Int =
        when (ExifInterface(path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

    /**
     * Decodes with the largest power-of-two reduction that still covers width x height, then scales
     * down to fit inside it, keeping the aspect ratio when asked. Null when the file can't be decoded.
     */
    fun decodeScaledBitmap(path: String?, width: Int, height: Int, keepAspect: Boolean): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        val bm = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val scale = minOf(width.toFloat() / bm.width, height.toFloat() / bm.height)
        if (scale >= 1f) return bm
        val w = if (keepAspect) (bm.width * scale).toInt() else width
        val h = if (keepAspect) (bm.height * scale).toInt() else height
        return Bitmap.createScaledBitmap(bm, maxOf(w, 1), maxOf(h, 1), true)
    }
}

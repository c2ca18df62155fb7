package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

object IconDrawables {

    /** Degrees the EXIF orientation of the image at [path] asks it to be turned; 0 when it has none. */
    fun getExifRotation(path: String?): Int =
        when (path?.let { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) }) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

    /** The image at [path] scaled down to fit [width] x [height]; [rotate] also turns it upright. Null if it can't be decoded. */
    fun decodeScaledBitmap(path: String?, width: Int, height: Int, rotate: Boolean): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val bm = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply {
            inSampleSize = maxOf(1, minOf(bounds.outWidth / width, bounds.outHeight / height))
        }) ?: return null
        val scale = minOf(width.toFloat() / bm.width, height.toFloat() / bm.height, 1f)
        val m = Matrix().apply { postScale(scale, scale); if (rotate) postRotate(getExifRotation(path).toFloat()) }
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
    }
}

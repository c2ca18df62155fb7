package app.map.spots

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.markers.MapUiHelper
import app.markers.MarkerIcons
import com.mapbox.maps.MapboxMap

/** Adds the spot marker images to the map style, each once, and gives their image names. */
class SpotIconFactory {
    /** A marker icon tinted with the category colour ("#rrggbb"; none leaves it black). */
    fun getOrAddIcon(context: Context, map: MapboxMap, resourceId: String?, color: String?): String {
        val name = "spot-$resourceId-$color"
        map.style?.let { style ->
            if (!style.hasStyleImage(name)) {
                val tint = color?.let { Color.parseColor(it) } ?: Color.BLACK
                style.addImage(name, MapUiHelper.getTintedIcon(context, tint, MarkerIcons.getIconResourceByName(resourceId)))
            }
        }
        return name
    }

    /** Shape icons are images of the style's own sprite, named by the shape. */
    fun getIconImage(map: MapboxMap, shape: String, color: String?): String = shape

    /** A filled circle of the colour, with a white outline. */
    fun addCircleImage(context: Context, map: MapboxMap, color: Int): String {
        val name = "spot-circle-$color"
        map.style?.let { style ->
            if (!style.hasStyleImage(name)) {
                val size = (16 * context.resources.displayMetrics.density).toInt()
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = Color.WHITE
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
                paint.color = color
                canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2, paint)
                style.addImage(name, bitmap)
            }
        }
        return name
    }
}

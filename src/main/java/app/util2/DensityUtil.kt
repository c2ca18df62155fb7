package app.util2

import android.content.Context
import android.content.res.Resources

/**
 * Provides a utility to convert dpi to px
 */
object DensityUtil {

    /*
     * Returns density for correct pixel values for text and graphics for user's screen.
     */
    @JvmStatic
    fun getDensity(ctx:Context) = ctx.resources.displayMetrics.density

    /**
     * converts dp to pixels
     */
    fun dpToPx(dp:Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

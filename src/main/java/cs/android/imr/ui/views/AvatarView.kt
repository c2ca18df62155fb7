/*
 * A RelativeLayout that inflates an icon-and-label row and shows either an avatar bitmap in the
 * icon or the name as text in the label. setTint and setNightMode both replace the color filter on
 * the icon's background drawable. getBitmapFromView draws that background and then the icon into a
 * new bitmap.
 */
package cs.android.imr.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.common.AndroidUtils
import app.ui.binding.IconTextRowBinding
import app.util2.StringUtil
import app.theme.ThemeColors

class AvatarView : RelativeLayout {
    val binding : IconTextRowBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle)

    init {

        // Inside with, this is the LayoutInflater, while addView resolves to this view. The row is
        // inflated without a parent and then added as the only child.
        binding = with (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            IconTextRowBinding.inflate(this).also {
                addView(it.root)
            }
        }
    }

    /**
     * The label shows the name only when no bitmap is shown. With avatarUri 0, the icon is cleared
     * and the name is shown. With a nonzero value for which loadAvatar returns null, the name is
     * shown. When a bitmap loads, the label is set to an empty string.
     */
    fun setAvatar(name: String, avatarUri: Int) {
        var liveView = true

        if (avatarUri != 0) {
            AndroidUtils.loadAvatar(context, avatarUri).apply {
                binding.icon.setImageBitmap(this)
                liveView = this == null
            }
        }
        else {
            binding.icon.setImageBitmap(null)
        }

        binding.label.text = if (liveView) {
            StringUtil.capitalizeFirst(name)
        }
        else {
           ""
        }

    }

    fun setTint(color: Int) {
        // SRC_ATOP keeps the background's alpha shape and paints the color over it.
        binding.icon.background.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setNightMode(value: Boolean) {
        if (value) {
            binding.icon.background.colorFilter = PorterDuffColorFilter(
                ThemeColors.getNightColor(context), PorterDuff.Mode.SRC_ATOP)
        } else { binding.icon.background.colorFilter = PorterDuffColorFilter(
                ThemeColors.getDayColor(context), PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun getBitmapFromView(): Bitmap {
        // Uses the icon's current size; createBitmap throws if either dimension is 0, so this must
        // be called after layout. Without a background, a white fill is drawn instead.
        val bitmap = Bitmap.createBitmap(binding.icon.getWidth(), binding.icon.getHeight(),
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = binding.icon.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        binding.icon.draw(canvas)
        return bitmap
    }
}

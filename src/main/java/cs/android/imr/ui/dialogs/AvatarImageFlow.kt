/*
 * Builds a wrapping grid of 75dp tiles from a list of avatar ids inside the surrounding
 * ConstraintLayout. The first id gets a text placeholder tile and the rest get bitmap tiles.
 * populate creates each view, gives it a generated id and adds it to the parent, then hands all
 * the ids to the Flow, which lays them out. Every tile click reports its own avatar id through the
 * one listener passed to populate.
 */
package cs.android.imr.ui.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import app.common.AndroidUtils
import cs.android.imr.R
import app.util2.DensityUtil

/**
 * User avatar selection
 */
class AvatarImageFlow(context: Context,
                      attrs: AttributeSet) : Flow(context, attrs) {

    interface OnAvatarClickListener {
        fun onAvatarSelected(avatarId: Int)
    }

    private fun createAvatarView(context: Context,
                                 avatarId: Int,
                                 callback: OnAvatarClickListener): ImageView {
        val imView = ImageView(context)
        // DensityUtil converts dp to pixels, so the tile stays 75dp square whatever the screen
        // density.
        imView.layoutParams = ViewGroup.LayoutParams(DensityUtil.dpToPx(75), DensityUtil.dpToPx(75))
        imView.setImageBitmap(AndroidUtils.loadAvatar(context, avatarId))
        imView.setOnClickListener {
            onAvatarClick(callback, avatarId, it)
        }
        return imView
    }

    private fun onAvatarClick(callback: OnAvatarClickListener,
                              avatarId: Int,
                              view: View) {
        callback.onAvatarSelected(avatarId)
    }

    private fun createPlaceholderView(context: Context,
                                      avatarId: Int,
                                      callback: OnAvatarClickListener): TextView {

        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(DensityUtil.dpToPx(75), DensityUtil.dpToPx(75))
        textView.text = context.getString(R.string.default_avatar_button_text)
        textView.textSize = 16F
        textView.gravity = Gravity.CENTER
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setOnClickListener {
            onPlaceholderClick(callback, avatarId, it)
        }
        return textView
    }

    private fun onPlaceholderClick(callback: OnAvatarClickListener,
                                   avatarId: Int,
                                   view: View) {
        callback.onAvatarSelected(avatarId)
    }

    /**
     * parentView must be the ConstraintLayout that holds this Flow, because Flow can only position
     * views of its own layout. Each call adds fresh views; earlier ones stay in the parent but
     * drop out of the Flow's references.
     */
    fun populate(parentView: ViewGroup,
                 avatars: IntArray,
                 callback: OnAvatarClickListener) {
        setWrapMode(WRAP_CHAIN)
        val referencedIds = IntArray(avatars.size)
        for (i in avatars.indices) {
            // Index 0 is shown as the default-avatar text, yet a click still passes avatars[0], so
            // for [5, 7] tapping the text reports 5.
            if (i == 0) {
                val view = createPlaceholderView(context, avatars[i], callback)
                view.id = generateViewId()
                parentView.addView(view)
                referencedIds[i] = view.id
            } else {
                val view = createAvatarView(context, avatars[i], callback)
                view.id = generateViewId()
                parentView.addView(view)
                referencedIds[i] = view.id
            }
        }
        setReferencedIds(referencedIds)
    }

}

/*
 * Holds view helpers for looping animated vector drawables, showing the soft keyboard and toggling
 * bold text. requestFocusAndShowKeyboard shows the keyboard through a posted call when the window
 * already has focus. Otherwise it registers a WindowFocusListener that waits for window focus and
 * then removes itself. setAnimatedResource and stopAnimatedDrawable work as a pair: the first
 * installs a callback that restarts the animation, and the second clears that callback before
 * stopping it.
 */
package app.util2

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * common used View functions, relative to View and Text styling
 */
object ViewUtil
{
    private fun showKeyboardIfFocused( view: View )
    {
        if ( view.isFocused ) // only show keyboard, if view is focused
        {
            // The keyboard request runs later from the view's message queue, not inside the
            // current call.
            view.post { showKeyboardNow( view ) }
        }
    }

    private fun showKeyboardNow(view: View )
    {
        val imm =view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setAnimatedResource(view: ImageView, @DrawableRes resourceId: Int)
    {
        // create returns null if the resource cannot be loaded; the image is then cleared and no
        // animation starts.
        val avd = AnimatedVectorDrawableCompat.create(view.context, resourceId)
        avd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback()
        {
            override fun onAnimationEnd(drawable: Drawable?)
            {
                // start the animation again from the callback
                view.post { avd?.start() }
            }
        })
        view.setImageDrawable(avd)
        avd?.start()
    }

    fun requestFocusAndShowKeyboard( view: View )
    {
        view.requestFocus()
        if ( view.hasWindowFocus() )
        {
            showKeyboardIfFocused( view )
        }
        else
        {
            // If the window did not yet have input focus, show the keyboard once it gets input focus.
            view.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(view))
        }
    }

    fun stopAnimatedDrawable(imageView: ImageView)
    {
        if (imageView.drawable != null && imageView.drawable is AnimatedVectorDrawableCompat)
        {
            val drawable = imageView.drawable as AnimatedVectorDrawableCompat
            // Callbacks are cleared before stop, so ending the animation here cannot trigger the
            // restart callback.
            drawable.clearAnimationCallbacks()
            if (drawable.isRunning)
            {
                drawable.stop()
            }
        }
    }

    fun setBoldText(view: TextView, value:Boolean)
    {
        if (value)
        {
            // This keeps the current typeface family and applies bold.
            view.setTypeface(view.typeface, Typeface.BOLD)
        }
        else
        {
            // Creating the typeface with NORMAL removes italic as well as bold.
            view.setTypeface(Typeface.create(view.typeface, Typeface.NORMAL))
        }
    }

    private class WindowFocusListener internal constructor(private val view: View) : ViewTreeObserver.OnWindowFocusChangeListener
    {
        override fun onWindowFocusChanged(hasFocus: Boolean)
        {
            if ( hasFocus )
            {
                showKeyboardIfFocused(view)
                // The listener removes itself on the first gain of window focus, even if the view
                // has lost focus by then and no keyboard is shown.
                view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    }
}

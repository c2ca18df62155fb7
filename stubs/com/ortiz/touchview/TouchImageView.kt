// Stand-in for com.ortiz.touchview.TouchImageView (TouchImageView, on JitPack only): a plain ImageView, without pinch zoom.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)

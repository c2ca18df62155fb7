package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a fixed gap between the items of a list: before every item but the first, along the
 * [orientation] (RecyclerView.HORIZONTAL = 0 or VERTICAL = 1).
 */
class SpacingItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) return
        if (orientation == RecyclerView.HORIZONTAL) outRect.left = spacing else outRect.top = spacing
    }
}

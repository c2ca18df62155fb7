package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Smallest version for the map group's build; the chat group owns this class.
class SpacingItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
    }
}

package cs.android.imr.ui.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class SquareGridViewItem extends LinearLayout {
    public SquareGridViewItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // The width spec is used for both dimensions so the item stays square.
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // heightMeasureSpec is never used: a cell measured at exactly 120px wide is also 120px
        // tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * Binds a ConstraintLayout-rooted layout holding three buttons, a row container, a RecyclerView
 * and a HorizontalScrollView. Only the three-argument inflate is offered, so callers always state
 * a parent and whether to attach; passing null and false gives an unattached root. bind resolves
 * the six children in a fixed order and, if any is absent, throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Minimal view binding for a recycler list layout.
 * Provides access to the three buttons, RecyclerView and HorizontalScrollView.
 */
public final class RecyclerListBinding {
    private final ConstraintLayout rootView;
    /**
     * The three Buttons are passed positionally to the constructor in this order, so a swapped
     * argument would compile but mislabel them.
     */
    public final Button firstButton, secondButton, thirdButton;
    public final LinearLayout buttonRow;
    public final RecyclerView recyclerList;
    public final HorizontalScrollView scrollBar;

    private RecyclerListBinding(ConstraintLayout rootView,
                                Button first,
                                Button second,
                                Button third,
                                LinearLayout buttonRow,
                                RecyclerView recyclerList,
                                HorizontalScrollView scrollBar) {
        this.rootView = rootView;
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.buttonRow = buttonRow;
        this.recyclerList = recyclerList;
        this.scrollBar = scrollBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root, which bind needs. A given
        // parent only supplies layout params until addView below.
        View root = inflater.inflate(2131492967, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View view) {
        // Each failed lookup leaves id at its own value. If only the RecyclerView is missing, for
        // example, id is 2131296946 when the exception message is built.
        int id = 2131296521;
        Button first = ViewBindings.findChildViewById(view, id);
        if (first != null) {
            id = 2131296578;
            Button second = ViewBindings.findChildViewById(view, id);
            if (second != null) {
                id = 2131296613;
                Button third = ViewBindings.findChildViewById(view, id);
                if (third != null) {
                    id = 2131296732;
                    LinearLayout row = ViewBindings.findChildViewById(view, id);
                    if (row != null) {
                        id = 2131296946;
                        RecyclerView list = ViewBindings.findChildViewById(view, id);
                        if (list != null) {
                            id = 2131296957;
                            HorizontalScrollView scroll = ViewBindings.findChildViewById(view, id);
                            if (scroll != null) {
                                // Reached only when all six children were found; the cast to
                                // ConstraintLayout throws ClassCastException for any other root
                                // type.
                                return new RecyclerListBinding((ConstraintLayout) view,
                                        first, second, third, row, list, scroll);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the list_item layout, a ConstraintLayout root containing a RecyclerView and a
 * TextView, found once in bind. bind checks recyclerView and then text_view, and throws a
 * NullPointerException naming the first id that returns null. It builds the binding only when both
 * are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import cs.android.imr.R;

public final class ListItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private ListItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root the layout's own top view. When parent is given, it only shapes the
        // root's layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The id here is recyclerView, in camel case, while the text id is text_view, so each
            // must match the layout exactly.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewFinder.requireView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewFinder.requireView(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting after the lookups means a wrong root type shows up as ClassCastException
            // only once both children are found.
            return new ListItemBinding((ConstraintLayout) rootView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the two children of the list_container layout, a RecyclerView and a TextView, under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind looks up
 * list_recycler_view and then container_text, and throws a NullPointerException naming the first
 * one that is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import cs.android.imr.R;

public final class ListContainerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private ListContainerBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to build layout params from; the caller must add getRoot()
     * to a view hierarchy itself.
     */
    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_container, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.list_recycler_view;
            RecyclerView recyclerView = ViewFinder.requireView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.container_text;
            TextView textView = ViewFinder.requireView(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast comes after both lookups, so missing children are reported before a wrong
            // root type, which raises ClassCastException.
            return new ListContainerBinding((LinearLayout) rootView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

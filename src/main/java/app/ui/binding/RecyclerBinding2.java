/*
 * Binds the recycler_view_builder layout, a single RecyclerView under a ConstraintLayout root.
 * inflate creates the tree and bind finds the one required child or throws naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import cs.android.imr.R;

/**
 * View Binding for recycler_view_builder.xml
 *
 * View IDs:
 * - recycler_view (RecyclerView)
 */
public final class RecyclerBinding2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind creates instances, after confirming recyclerView is present.
     */
    private RecyclerBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent affects only layout params; attaching happens next if asked, and throws if parent
        // is null.
        View root = inflater.inflate(R.layout.recycler_view_builder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // With a single lookup there is no labelled block; the null check throws directly.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new RecyclerBinding2((ConstraintLayout) rootView, recyclerView);
    }
}

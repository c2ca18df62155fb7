/*
 * Binds the text_recycler_vertical layout, a title label and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and bind resolves both IDs, title first, throwing
 * for the first one absent. Callers set the title text and attach an adapter through the public
 * fields.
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
import androidx.viewbinding.ViewBindings;
import cs.android.imr.R;

/**
 * View Binding for text_recycler_vertical.xml
 *
 * View IDs:
 * - list_title_text (TextView)
 * - list_recycler_view (RecyclerView)
 */
public final class TextRecyclerBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Reached only from bind once both views were found.
     */
    private TextRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params; the add is a separate step below, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.text_recycler_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRecyclerBinding bind(@NonNull View rootView) {
        // Records which of the two IDs was tried last for the error message.
        int id;
        missingId: {
            id = R.id.list_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = R.id.list_recycler_view;
            // Reached only when the title was found; if both are absent, the error names
            // list_title_text.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null)
                break missingId;

            // Requires a ConstraintLayout root, checked after both lookups.
            return new TextRecyclerBinding((ConstraintLayout) rootView, titleText, recyclerView);
        }
        // Only a break from the two null checks leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

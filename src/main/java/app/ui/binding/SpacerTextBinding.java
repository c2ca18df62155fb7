/*
 * Builds or wraps the view_spacer_text tree and keeps typed references to its LinearLayout root, a
 * required Space and a required text view. inflate creates the tree and passes the root to bind.
 * bind looks up spacer and then text, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import views.ViewFinder;

public final class SpacerTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView text;

    private SpacerTextBinding(@NonNull LinearLayout rootView,
                              @NonNull Space spacer,
                              @NonNull TextView text) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.text = text;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent calls addView on parent, so parent must then be non-null.
     */
    public static @NonNull SpacerTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the root is added at most once, below.
        View root = inflater.inflate(R.layout.view_spacer_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull SpacerTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.spacer;
            Space spacer = ViewFinder.find(rootView, R.id.spacer);
            if (spacer == null) {
                // If spacer is missing, id holds the spacer id here, and the text lookup never
                // runs.
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewFinder.find(rootView, R.id.text);
            if (text == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new SpacerTextBinding((LinearLayout) rootView, spacer, text);
        }

        // getResourceName makes the reported id readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

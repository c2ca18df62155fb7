/*
 * Builds or wraps the simple_text_layout tree and keeps typed references to its LinearLayout root
 * and one required row_text view. Both inflate overloads create the tree and pass the root to
 * bind. bind casts the root, finds the text, and throws a NullPointerException naming row_text
 * when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import views.ViewFinder;

public final class LayoutTextBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind uses the cast root for both.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView text;

    private LayoutTextBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout content,
                              @NonNull TextView text) {
        this.rootView = rootView;
        this.content = content;
        this.text = text;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through the addView below. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LayoutTextBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a LinearLayout throws ClassCastException
        // before the text lookup.
        LinearLayout content = (LinearLayout) rootView;
        TextView text = ViewFinder.find(rootView, R.id.row_text);
        if (text == null) {
            // Only one view is required, so its id is used directly without tracking.
            String missingId = rootView.getResources().getResourceName(R.id.row_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutTextBinding((LinearLayout) rootView, content, text);
    }
}

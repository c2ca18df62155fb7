/*
 * Builds or wraps the view_text_pair_centered_space tree and keeps typed references to its
 * LinearLayout root, two required text views and a Space. inflate creates the tree and passes the
 * root to bind. bind looks up first_text, second_text and spacer in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class TextPairSpaceBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Space spacer;

    private TextPairSpaceBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView firstText,
                                 @NonNull TextView secondText,
                                 @NonNull Space spacer) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.spacer = spacer;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent receives the root through addView and must be non-null.
     * When it is false, the root is returned unattached.
     */
    public static @NonNull TextPairSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only reads layout params from parent, because attachToRoot is false. The
        // single addView below does any attaching.
        View root = inflater.inflate(R.layout.view_text_pair_centered_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull TextPairSpaceBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the id of the missing view.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewFinder.find(rootView, R.id.first_text);
            if (firstText == null) {
                // For example, if first_text is missing, the message names first_text even if
                // second_text and spacer are also absent.
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewFinder.find(rootView, R.id.second_text);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewFinder.find(rootView, R.id.spacer);
            if (spacer == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. A root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new TextPairSpaceBinding((LinearLayout) rootView, firstText, secondText, spacer);
        }

        // The stored id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

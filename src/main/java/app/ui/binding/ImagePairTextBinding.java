/*
 * Builds or wraps the view_text_pair_images_layout tree, whose root is a LinearLayout, and keeps
 * typed references to two required images and a text view. Both inflate overloads create the tree
 * and pass the root to bind. bind looks up pair_image_1, pair_image_2 and row_text in that order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import views.ViewFinder;

public final class ImagePairTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Holds the same object as rootView, because bind uses the cast root for both.
     */
    @NonNull
    public final LinearLayout body;

    @NonNull
    public final TextView label;

    private ImagePairTextBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView firstImage,
                                 @NonNull ImageView secondImage,
                                 @NonNull LinearLayout body,
                                 @NonNull TextView label) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.body = body;
        this.label = label;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static @NonNull ImagePairTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ImagePairTextBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The step below adds the root once when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_text_pair_images_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ImagePairTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.pair_image_1;
            ImageView firstImage = ViewFinder.find(rootView, R.id.pair_image_1);
            if (firstImage == null) {
                // If pair_image_1 is missing, the break leaves with id set to pair_image_1, and no
                // further lookup runs.
                break missingId;
            }

            id = R.id.pair_image_2;
            ImageView secondImage = ViewFinder.find(rootView, R.id.pair_image_2);
            if (secondImage == null) {
                break missingId;
            }

            // The cast comes after both image lookups, so a missing image is reported before a
            // root of the wrong type raises ClassCastException.
            LinearLayout body = (LinearLayout) rootView;
            id = R.id.row_text;
            TextView label = ViewFinder.find(rootView, R.id.row_text);
            if (label == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new ImagePairTextBinding((LinearLayout) rootView, firstImage, secondImage, body, label);
        }

        // The id stored before the failed lookup becomes a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

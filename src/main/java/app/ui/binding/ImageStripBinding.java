/*
 * Builds or wraps the products_grid tree, whose root is a LinearLayout, and keeps typed references
 * to four required images and a label. Both inflate overloads create the tree and pass the root to
 * bind. bind looks up first_img to fourth_img and then strip_label. It throws a
 * NullPointerException naming the first view it cannot find.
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

public final class ImageStripBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * Holds the same object as rootView, because bind uses the cast root for both.
     */
    @NonNull
    public final LinearLayout body;

    @NonNull
    public final TextView label;

    private ImageStripBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView firstImage,
                              @NonNull ImageView secondImage,
                              @NonNull ImageView thirdImage,
                              @NonNull ImageView fourthImage,
                              @NonNull LinearLayout body,
                              @NonNull TextView label) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.body = body;
        this.label = label;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no layout params from a container and is not
     * attached.
     */
    public static @NonNull ImageStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ImageStripBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the single addView below is the only attach. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.products_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ImageStripBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // Assigned before each lookup, so a break leaves the id of the view that was not
            // found. For example, a missing third_img is reported even if fourth_img and
            // strip_label are also absent.
            id = R.id.first_img;
            ImageView firstImage = ViewFinder.find(rootView, R.id.first_img);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_img;
            ImageView secondImage = ViewFinder.find(rootView, R.id.second_img);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_img;
            ImageView thirdImage = ViewFinder.find(rootView, R.id.third_img);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourth_img;
            ImageView fourthImage = ViewFinder.find(rootView, R.id.fourth_img);
            if (fourthImage == null) {
                break missingId;
            }

            // The cast runs after the four image lookups, so a missing image is reported before a
            // non-LinearLayout root throws ClassCastException.
            LinearLayout body = (LinearLayout) rootView;
            id = R.id.strip_label;
            TextView label = ViewFinder.find(rootView, R.id.strip_label);
            if (label == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed.
            return new ImageStripBinding((LinearLayout) rootView, firstImage, secondImage,
                    thirdImage, fourthImage, body, label);
        }

        // The message carries the full resource name of the stored id, not the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds or wraps the view_images_grid tree, whose root is a GridLayout, and keeps typed
 * references to four required images and a label. inflate creates the tree and passes the root to
 * bind. bind casts the root, looks up the children in order, and throws a NullPointerException
 * naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import views.ViewFinder;

public final class GridImagesBinding {
    @NonNull
    private final GridLayout rootView;

    /**
     * Holds the same GridLayout object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final GridLayout grid;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView label;

    private GridImagesBinding(@NonNull GridLayout rootView,
                              @NonNull GridLayout grid,
                              @NonNull ImageView firstImage,
                              @NonNull ImageView secondImage,
                              @NonNull ImageView thirdImage,
                              @NonNull ImageView fourthImage,
                              @NonNull TextView label) {
        this.rootView = rootView;
        this.grid = grid;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.label = label;
    }

    public @NonNull GridLayout getRoot() {
        return rootView;
    }

    public static @NonNull GridImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets parent supply layout params without attaching. When attachToParent is true,
        // the single addView below does the attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_images_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull GridImagesBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // The cast runs before any lookup, so a root that is not a GridLayout fails with
            // ClassCastException even if every child is present.
            GridLayout grid = (GridLayout) rootView;
            // Each assignment to id comes before its lookup, so a break reports exactly the view
            // that failed. For example, if second_image is missing, the message names second_image
            // and third_image is never searched.
            id = R.id.first_image;
            ImageView firstImage = ViewFinder.find(rootView, R.id.first_image);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewFinder.find(rootView, R.id.second_image);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewFinder.find(rootView, R.id.third_image);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView fourthImage = ViewFinder.find(rootView, R.id.fourth_image);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewFinder.find(rootView, R.id.label);
            if (label == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root is cast a second time, yielding
            // the same object already held in grid.
            return new GridImagesBinding((GridLayout) rootView, grid, firstImage, secondImage,
                    thirdImage, fourthImage, label);
        }
        // The numeric id is converted to its resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds or wraps the images_labeled_grid tree, whose root is a GridLayout, and keeps typed
 * references to seven required images and a label. inflate creates the tree and passes the root to
 * bind. bind casts the root, then looks up grid_image_1 to grid_image_3 followed by first_image to
 * fourth_image and label. It throws a NullPointerException naming the first child it cannot find.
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

public final class GridPhotoBinding {
    @NonNull
    private final GridLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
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

    /**
     * Holds the view with id second_image. fourthImage to seventhImage map, in order, to
     * first_image, second_image, third_image and fourth_image, not to grid_image ids.
     */
    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final TextView label;

    private GridPhotoBinding(@NonNull GridLayout rootView,
                             @NonNull GridLayout grid,
                             @NonNull ImageView firstImage,
                             @NonNull ImageView secondImage,
                             @NonNull ImageView thirdImage,
                             @NonNull ImageView fourthImage,
                             @NonNull ImageView fifthImage,
                             @NonNull ImageView sixthImage,
                             @NonNull ImageView seventhImage,
                             @NonNull TextView label) {
        this.rootView = rootView;
        this.grid = grid;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.label = label;
    }

    public @NonNull GridLayout getRoot() {
        return rootView;
    }

    public static @NonNull GridPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The addView below attaches the root at
        // most once and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.images_labeled_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull GridPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // Cast before any lookup, so a root that is not a GridLayout throws ClassCastException
            // rather than a missing-view error.
            GridLayout grid = (GridLayout) rootView;
            // id tracks the lookup in progress, so after a break it holds the id that was not
            // found.
            id = R.id.grid_image_1;
            ImageView firstImage = ViewFinder.find(rootView, R.id.grid_image_1);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.grid_image_2;
            ImageView secondImage = ViewFinder.find(rootView, R.id.grid_image_2);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.grid_image_3;
            ImageView thirdImage = ViewFinder.find(rootView, R.id.grid_image_3);
            if (thirdImage == null) {
                break missingId;
            }

            // The numbering restarts here: the fourth field reads first_image. If grid_image_3 was
            // found but first_image is missing, the message names first_image.
            id = R.id.first_image;
            ImageView fourthImage = ViewFinder.find(rootView, R.id.first_image);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView fifthImage = ViewFinder.find(rootView, R.id.second_image);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView sixthImage = ViewFinder.find(rootView, R.id.third_image);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView seventhImage = ViewFinder.find(rootView, R.id.fourth_image);
            if (seventhImage == null) {
                break missingId;
            }

            // label is checked last, so it is reported only when all seven images were found.
            id = R.id.label;
            TextView label = ViewFinder.find(rootView, R.id.label);
            if (label == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The second cast of rootView returns the
            // object already held in grid.
            return new GridPhotoBinding((GridLayout) rootView, grid, firstImage, secondImage,
                    thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, label);
        }

        // getResourceName gives the readable name of whichever id was stored when the block was
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

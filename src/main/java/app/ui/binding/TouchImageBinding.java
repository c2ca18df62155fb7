/*
 * Binds the touch_image_viewer layout, a single TouchImageView under a RelativeLayout root.
 * inflate builds the tree and bind finds the one required child or throws naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import cs.android.imr.R;

/**
 * View Binding for touch_image_viewer.xml
 *
 * View IDs:
 * - touch_image_view (TouchImageView)
 */
public final class TouchImageBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the view with ID touch_image_view.
     */
    @NonNull
    public final TouchImageView touchImage;

    private TouchImageBinding(@NonNull RelativeLayout rootView,
            @NonNull TouchImageView touchImage) {
        this.rootView = rootView;
        this.touchImage = touchImage;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TouchImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params even when not attaching; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.touch_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchImageBinding bind(@NonNull View rootView) {
        // With a single lookup the null check throws directly, with no labelled block.
        int id = R.id.touch_image_view;
        TouchImageView touchImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
        if (touchImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast throws ClassCastException unless the root is a RelativeLayout.
        return new TouchImageBinding((RelativeLayout) rootView, touchImage);
    }
}

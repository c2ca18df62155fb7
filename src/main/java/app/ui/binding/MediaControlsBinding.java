/*
 * Inflates a layout rooted in a FrameLayout and binds two image buttons, two relative-layout bars
 * and an image view. Unlike the ConstraintLayout bindings in this package, bind casts the root to
 * FrameLayout, so it can only bind trees whose top view is one. Lookups run in a fixed order, and
 * the first missing ID ends in a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the private constructor. The views they hold belong to the tree
 * under getRoot.
 */
public final class MediaControlsBinding {
    private final FrameLayout rootView;
    public final ImageButton playButton;
    public final RelativeLayout topBar;
    public final ImageView thumbnail;
    public final RelativeLayout bottomBar;
    public final ImageButton closeButton;

    private MediaControlsBinding(FrameLayout rootView, ImageButton playButton, RelativeLayout topBar, ImageView thumbnail, RelativeLayout bottomBar, ImageButton closeButton) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.topBar = topBar;
        this.thumbnail = thumbnail;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
    }

    public FrameLayout getRoot() { return rootView; }

    public static MediaControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MediaControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it can be returned and passed to bind; the
        // optional addView needs a non-null parent.
        View root = inflater.inflate(2131492966, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaControlsBinding bind(View view) {
        int id = 2131296554;
        ImageButton playButton = ViewBindings.findChildViewById(view, id);
        if (playButton != null) {
            id = 2131296555;
            RelativeLayout topBar = ViewBindings.findChildViewById(view, id);
            if (topBar != null) {
                id = 2131296603;
                ImageView thumbnail = ViewBindings.findChildViewById(view, id);
                if (thumbnail != null) {
                    id = 2131296889;
                    RelativeLayout bottomBar = ViewBindings.findChildViewById(view, id);
                    if (bottomBar != null) {
                        id = 2131297030;
                        ImageButton closeButton = ViewBindings.findChildViewById(view, id);
                        if (closeButton != null) {
                            // Reached only when all five children were found; a root that is not a
                            // FrameLayout throws ClassCastException here.
                            return new MediaControlsBinding((FrameLayout) view, playButton, topBar, thumbnail, bottomBar, closeButton);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

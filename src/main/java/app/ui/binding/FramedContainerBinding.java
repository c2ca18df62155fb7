/*
 * Binds the item_framed_container layout: inflate builds a LinearLayout root, and bind finds the
 * single FrameLayout under framed_container, throwing when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 帧布局容器 ViewBinding。
 */
public final class FramedContainerBinding {

    /**
     * The only child that is looked up; the root LinearLayout is reached through getRoot.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    private final LinearLayout root;

    private FramedContainerBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FramedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind receives the LinearLayout root; adding to the
        // parent is done separately and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_framed_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FramedContainerBinding bind(@NonNull View view) {
        // With a single lookup, the id is used directly instead of a tracking variable; the root
        // is cast only after the frame is found.
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.framed_container);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.framed_container));
        }
        return new FramedContainerBinding((LinearLayout) view, frame);
    }
}

/*
 * Gives typed access to four ImageViews, a left container, a title and a subtitle in the
 * item_multi_image_content layout. inflate builds the LinearLayout tree and calls bind, which
 * resolves the children by id in a fixed order and throws on the first missing one. The root
 * LinearLayout is stored twice: privately as root behind getRoot and publicly as container.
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
import androidx.viewbinding.ViewBindings;

/**
 * 多图内容布局 ViewBinding。
 */
public final class MultiImageBinding {

    /**
     * Same object as container; bind passes its local root for both.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    /**
     * Looked up from the root by multi_image_left_container; the four images are also looked up
     * from the root, not through this layout.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private MultiImageBinding(@NonNull LinearLayout root, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView image4, @NonNull LinearLayout leftLayout, @NonNull LinearLayout container, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.leftLayout = leftLayout;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_multi_image_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MultiImageBinding bind(@NonNull View view) {
        // id is reassigned before each lookup; a null at any step skips the rest and reaches the
        // throw with that id still set.
        int id = R.id.multi_image_1;
        ImageView image1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image1 != null) {
            id = R.id.multi_image_2;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image2 != null) {
                id = R.id.multi_image_3;
                ImageView image3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (image3 != null) {
                    id = R.id.multi_image_4;
                    ImageView image4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (image4 != null) {
                        id = R.id.multi_image_left_container;
                        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (leftLayout != null) {
                            // The root is cast only once the four images and the left container
                            // exist; a root that is not a LinearLayout then fails with
                            // ClassCastException before the title lookup.
                            LinearLayout root = (LinearLayout) view;
                            id = R.id.multi_image_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = R.id.multi_image_subtitle;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    // root fills both the first and the seventh constructor
                                    // arguments.
                                    return new MultiImageBinding(root, image1, image2, image3, image4, leftLayout, root, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with all four images present but no multi_image_left_container, id is
        // R.id.multi_image_left_container and the message names it.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

/*
 * Exposes an image, two LinearLayouts and a TextView from the item_image_linears layout, whose
 * root is a ConstraintLayout. inflate builds the layout and calls bind, which looks the four
 * children up in order and throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 图像和线性布局 ViewBinding。
 */
public final class ImageLinearsBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView text;

    private ImageLinearsBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageLinearsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLinearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The local is named root but holds the inflated layout, not the parent; passing false
        // keeps the inflater from attaching, so this is the layout's own root.
        View root = inflater.inflate(R.layout.item_image_linears, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLinearsBinding bind(@NonNull View view) {
        // Lookup order is main_img, left_layout, right_layout, item_time; id always holds the one
        // being searched, so the thrown message names the earliest missing view.
        int id = R.id.main_img;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.left_layout;
            LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (leftLayout != null) {
                id = R.id.right_layout;
                LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (rightLayout != null) {
                    // The text field is bound to the view with id item_time.
                    id = R.id.item_time;
                    TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                    if (text != null) {
                        // The cast root is passed only once, so it is reachable only through
                        // getRoot and has no public container duplicate.
                        return new ImageLinearsBinding((ConstraintLayout) view, image, leftLayout, rightLayout, text);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

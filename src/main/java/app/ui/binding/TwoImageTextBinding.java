/*
 * Wraps layout_text_with_two_heads, a ConstraintLayout root with a left image, a right image and a
 * text view. inflate builds it and calls bind, which casts the root and then finds the three
 * children in that order, throwing for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 双图文布局 ViewBinding。
 */
public final class TwoImageTextBinding {

    /**
     * Same object as container; both come from the single cast in bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView text;

    private TwoImageTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView text) {
        this.root = root;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root; addView attaches it when
        // asked and then needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_text_with_two_heads, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoImageTextBinding bind(@NonNull View view) {
        ConstraintLayout container = (ConstraintLayout) view;
        // id follows the lookups left_img, right_img, two_heads_text, so with both images present
        // but no text view the message names R.id.two_heads_text.
        int id = R.id.left_img;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leftImage != null) {
            id = R.id.right_img;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rightImage != null) {
                id = R.id.two_heads_text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    return new TwoImageTextBinding(container, container, leftImage, rightImage, text);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

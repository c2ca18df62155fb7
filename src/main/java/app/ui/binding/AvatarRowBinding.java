/*
 * Gives typed access to the views of the item_avatar_row layout so callers avoid repeated lookups.
 * inflate builds the tree from that layout and hands it to bind, which finds each required child
 * by id in a fixed order and throws on the first one that is absent. bind can also be called on a
 * view inflated elsewhere. The root ConstraintLayout is kept twice: privately behind getRoot and
 * publicly as container.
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
import cs.android.imr.ui.views.AvatarView;

/**
 * 带头像和图标的行布局 ViewBinding。
 */
public final class AvatarRowBinding {

    /**
     * Outermost view of the row; it is the same instance as container, because bind passes the
     * cast root for both.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView trailingImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView detailText;

    private AvatarRowBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar, @NonNull ImageView leadingImage,
            @NonNull ConstraintLayout container, @NonNull ImageView trailingImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView detailText) {
        this.root = root;
        this.avatar = avatar;
        this.leadingImage = leadingImage;
        this.container = container;
        this.trailingImage = trailingImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.detailText = detailText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes false to the inflater so the parent only supplies layout parameters, then adds the
     * view itself when attachToParent is set; with attachToParent true the parent must be
     * non-null, since addView is called on it.
     */
    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_avatar_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // id that failed and the exception below can name it.
        int id = R.id.item_avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.item_leading_image;
            ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leadingImage != null) {
                // The root is cast rather than looked up; a root of another type fails here with
                // ClassCastException, even though the avatar and leading image were already found.
                ConstraintLayout container = (ConstraintLayout) view;
                id = R.id.item_trailing_image;
                ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (trailingImage != null) {
                    id = R.id.item_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.item_subtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.item_time;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (timeText != null) {
                                id = R.id.item_detail;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    return new AvatarRowBinding(container, avatar, leadingImage, container, trailingImage,
                                            titleText, subtitleText, timeText, detailText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, with the avatar and leading image present
        // but no item_trailing_image, id holds R.id.item_trailing_image and the message carries
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

/*
 * Wraps the views of layout_avatar_text_row. inflate creates the tree and delegates to bind, which
 * finds the avatar, name and subtitle views in that order and throws on the first one missing. The
 * RelativeLayout root is stored twice: privately, reached through getRoot, and as the public
 * container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;
import cs.android.imr.ui.views.AvatarView;

/**
 * 头像行布局 ViewBinding。
 */
public final class AvatarTextRowBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout container;

    private AvatarTextRowBinding(@NonNull RelativeLayout root, @NonNull AvatarView avatar, @NonNull TextView nameText,
            @NonNull TextView subtitleText, @NonNull RelativeLayout container) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent supplies layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_avatar_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarTextRowBinding bind(@NonNull View view) {
        // Each lookup first stores its id, so the failure message names the view that was missing;
        // if nameText is absent, the message uses R.id.item_name.
        int id = R.id.item_avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.item_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.row_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root is cast only after all three children are found, and the same cast
                    // object fills both root and container.
                    RelativeLayout container = (RelativeLayout) view;
                    return new AvatarTextRowBinding(container, avatar, nameText, subtitleText, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

/*
 * Holds the icon and label views of item_icon_text_row under a RelativeLayout root. inflate
 * creates the row and delegates to bind, which looks up the icon and then the label, throwing for
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 图标行布局 ViewBinding。
 */
public final class IconTextRowBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconTextRowBinding(@NonNull RelativeLayout root, @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_icon_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View view) {
        // id tracks the current lookup: if item_icon exists but item_label does not, id is
        // R.id.item_label when the exception is built.
        int id = R.id.item_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.item_label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The root is cast to RelativeLayout only after both children are found.
                return new IconTextRowBinding((RelativeLayout) view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

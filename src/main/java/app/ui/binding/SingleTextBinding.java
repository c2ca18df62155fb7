/*
 * Binds layout_text_item, a ConstraintLayout holding one TextView: inflate creates it, and bind
 * casts the root and finds the text view, exposing the root both through getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 文本布局 ViewBinding。
 */
public final class SingleTextBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView text;

    private SingleTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull TextView text) {
        this.root = root;
        this.container = container;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no single-argument overload, so callers always pass a parent or null. The inflater
     * never attaches; addView does so when requested, which needs a non-null parent.
     */
    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        // The cast comes before the lookup, so a root of another type raises ClassCastException
        // even if R.id.text exists.
        ConstraintLayout container = (ConstraintLayout) view;
        TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text));
        }
        return new SingleTextBinding(container, container, text);
    }
}

/*
 * Inflates a ConstraintLayout-rooted layout holding an image and two buttons and binds them as
 * typed fields. It checks the image, then the primary button, then the secondary button. The first
 * view not found stops binding with an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Instances exist only through inflate or bind because the constructor is private. Each field is
 * non-null, since the constructor is reached only after all three lookups succeed.
 */
public final class ImageActionBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final MaterialButton primaryButton;
    public final Button secondaryButton;

    private ImageActionBinding(ConstraintLayout rootView, ImageView icon, MaterialButton primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public ConstraintLayout getRoot() { return rootView; }

    public static ImageActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492959, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageActionBinding bind(View view) {
        int id = 2131296974;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = 2131296977;
            // The found view is checked-cast to MaterialButton on assignment, so a view of another
            // type under this ID throws ClassCastException rather than the missing-view error.
            MaterialButton primary = ViewBindings.findChildViewById(view, id);
            if (primary != null) {
                id = 2131296978;
                Button secondary = ViewBindings.findChildViewById(view, id);
                if (secondary != null) {
                    return new ImageActionBinding((ConstraintLayout) view, icon, primary, secondary);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

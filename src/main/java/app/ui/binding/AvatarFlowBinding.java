/*
 * Inflates a layout and binds its ConstraintLayout root plus three required children as typed
 * fields. Both inflate overloads hand the inflated root to bind. bind looks up each child by ID in
 * a fixed order and builds the binding only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cs.android.imr.ui.dialogs.AvatarImageFlow;

/**
 * View binding for a layout containing an AvatarImageFlow, a nested ConstraintLayout and a label.
 */
public final class AvatarFlowBinding {
    private final ConstraintLayout rootView;
    public final AvatarImageFlow avatarFlow;
    public final ConstraintLayout layout;
    public final TextView label;

    private AvatarFlowBinding(ConstraintLayout rootView, AvatarImageFlow avatarFlow, ConstraintLayout layout, TextView label) {
        this.rootView = rootView;
        this.avatarFlow = avatarFlow;
        this.layout = layout;
        this.label = label;
    }

    public ConstraintLayout getRoot() { return rootView; }

    public static AvatarFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AvatarFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root itself and can take
        // layout params from the parent. Attaching happens by hand below, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(2131492958, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarFlowBinding bind(View view) {
        // id is reassigned before each lookup, so after a null result it still holds the ID that
        // was not found, and the message below names that resource.
        int id = 2131296365;
        AvatarImageFlow avatarFlow = ViewBindings.findChildViewById(view, id);
        if (avatarFlow != null) {
            id = 2131296675;
            ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout != null) {
                id = 2131297104;
                TextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // The cast requires the layout's top view to be a ConstraintLayout; any other
                    // root throws ClassCastException here instead of the missing-view error.
                    return new AvatarFlowBinding((ConstraintLayout) view, avatarFlow, layout, label);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

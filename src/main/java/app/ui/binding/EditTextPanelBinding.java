/*
 * Inflates a ConstraintLayout-rooted panel layout and exposes a form container, an input field,
 * two buttons and a title as typed fields. Its bind runs the same lookups in the same order as
 * EditTextDialogBinding, since bind is public and takes any View, a view tree holding all five IDs
 * can be bound by either class. Only the layout resource that inflate uses differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * A basic view binding for an edit text panel layout.
 */
public final class EditTextPanelBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout formLayout;
    public final EditText inputField;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView title;

    private EditTextPanelBinding(ConstraintLayout rootView, LinearLayout formLayout, EditText inputField, Button confirmButton, Button cancelButton, TextView title) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditTextPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTextPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root itself is returned; attachToParent true with
        // a null parent fails at addView below.
        View root = inflater.inflate(2131492962, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextPanelBinding bind(View view) {
        // id holds the ID of the lookup in progress, so when one returns null the message below
        // names exactly that view.
        int id = 2131296498;
        LinearLayout formLayout = ViewBindings.findChildViewById(view, id);
        if (formLayout != null) {
            id = 2131296680;
            EditText input = ViewBindings.findChildViewById(view, id);
            if (input != null) {
                id = 2131296838;
                Button confirm = ViewBindings.findChildViewById(view, id);
                if (confirm != null) {
                    id = 2131296908;
                    Button cancel = ViewBindings.findChildViewById(view, id);
                    if (cancel != null) {
                        id = 2131297104;
                        TextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new EditTextPanelBinding((ConstraintLayout) view, formLayout, input, confirm, cancel, title);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never see a binding with missing
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates a ConstraintLayout-rooted dialog layout and binds five required children: a form
 * container, an input field, two buttons and a title. bind looks them up in a fixed order and
 * throws with the name of the first missing ID. The constructor is reached only when every lookup
 * succeeded, so a returned binding has no null fields.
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
 * A basic view binding for an edit text layout.
 */
public final class EditTextDialogBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout formLayout;
    public final EditText inputField;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView title;

    private EditTextDialogBinding(ConstraintLayout rootView, LinearLayout formLayout, EditText inputField, Button confirmButton, Button cancelButton, TextView title) {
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

    public static EditTextDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind then expects
        // to be a ConstraintLayout. Adding it to the parent happens separately and needs a
        // non-null parent.
        View root = inflater.inflate(2131492960, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextDialogBinding bind(View view) {
        // EditTextPanelBinding looks up the same five IDs in the same order; it differs only in
        // the layout it inflates.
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
                            // Arguments are positional and confirm and cancel are both Buttons, so
                            // swapping them here would compile but wire each field to the other
                            // view.
                            return new EditTextDialogBinding((ConstraintLayout) view, formLayout, input, confirm, cancel, title);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

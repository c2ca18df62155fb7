/*
 * Binds the form_builder_generic layout, a LinearLayout, a text input, a title, three buttons and
 * a footer, under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * looks up seven IDs in a set order and throws for the first one absent. The holder keeps only
 * view references; reading input and handling clicks happens in the caller through the public
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import cs.android.imr.R;

/**
 * View Binding for form_builder_generic.xml
 *
 * View IDs:
 * - form_layout (LinearLayout)
 * - form_input_field (EditText)
 * - form_title_text (TextView)
 * - primary_button, secondary_button, error_button (Button)
 * - footer_text (TextView)
 */
public final class FormBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleText;

    /**
     * Holds primary_button; secondButton and thirdButton hold secondary_button and error_button.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, and only with every view already found.
     */
    private FormBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout formLayout,
            @NonNull EditText inputField,
            @NonNull TextView titleText,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends its layout params type even when the view is not attached.
        View root = inflater.inflate(R.layout.form_builder_generic, parent, false);
        if (attachToParent) {
            // Adding by hand after inflating keeps a single code path into bind; it throws if
            // parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so the failure branch knows which ID was being sought.
        int id;
        missingId: {
            id = R.id.form_layout;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null)
                break missingId;

            id = R.id.form_input_field;
            // A view with this ID that is not an EditText fails at the cast, not with the
            // missing-view message.
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null)
                break missingId;

            id = R.id.form_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = R.id.primary_button;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null)
                break missingId;

            id = R.id.secondary_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null)
                break missingId;

            id = R.id.error_button;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null)
                break missingId;

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null)
                break missingId;

            // Runs only when all seven lookups succeeded; the cast requires a ConstraintLayout
            // root.
            return new FormBinding((ConstraintLayout) rootView, formLayout, inputField, titleText,
                    firstButton, secondButton, thirdButton, footerText);
        }
        // E.g. a layout without footer_text breaks out with id set to it and the message names
        // footer_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

/*
 * Binds the input_form_builder layout, two text input wrappers, an email edit field, a
 * LinearLayout, three buttons and a footer, under a ConstraintLayout root. inflate builds the tree
 * and hands it to bind, which resolves eight IDs in order and throws at the first missing one. The
 * email field is bound directly, while the password field is reachable only through its wrapper
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cs.android.imr.R;

/**
 * View Binding for input_form_builder.xml
 *
 * View IDs:
 * - email_layout (TextInputLayout)
 * - email_input (TextInputEditText)
 * - form_layout (LinearLayout)
 * - primary_button, secondary_button, error_button (Button)
 * - password_layout (TextInputLayout)
 * - footer_text (TextView)
 */
public final class InputFormBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * The inner edit field of emailLayout, looked up separately by its own ID email_input.
     */
    @NonNull
    public final TextInputEditText emailInput;

    /**
     * Holds the view with ID form_layout.
     */
    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Holds primary_button; secondButton and thirdButton hold secondary_button and error_button.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    /**
     * Only the wrapper is bound; its text field can be reached through
     * TextInputLayout.getEditText().
     */
    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Private; the arguments arrive from bind in field order.
     */
    private InputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull LinearLayout actionsLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.actionsLayout = actionsLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; no parent means no layout params are generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives layout params from the parent without attaching.
        View root = inflater.inflate(R.layout.input_form_builder, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Always holds the last ID attempted, used by the error path after the block.
        int id;
        missingId: {
            id = R.id.email_layout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null)
                break missingId;

            id = R.id.email_input;
            // The cast requires a TextInputEditText; a plain EditText with this ID throws
            // ClassCastException.
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null)
                break missingId;

            id = R.id.form_layout;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null)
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

            id = R.id.password_layout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null)
                break missingId;

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null)
                break missingId;

            // All eight views exist; the root must be a ConstraintLayout for this cast.
            return new InputFormBinding((ConstraintLayout) rootView, emailLayout, emailInput,
                    actionsLayout, firstButton, secondButton, thirdButton, passwordLayout, footerText);
        }
        // E.g. if password_layout is absent, id is password_layout at the break and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

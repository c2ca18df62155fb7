/*
 * Binds the views of button_pair_input, one Material button, one plain button, a text input, a
 * container and a message label, into one holder with a ConstraintLayout root. inflate creates the
 * view tree, and bind resolves the five IDs in order, stopping at the first one absent. A caller
 * either inflates a fresh copy or passes an existing root to bind, then works with the public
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

import com.google.android.material.button.MaterialButton;
import cs.android.imr.R;

/**
 * View Binding for button_pair_input.xml
 *
 * View IDs:
 * - pair_primary_button (MaterialButton)
 * - pair_secondary_button (Button)
 * - input_field (EditText)
 * - button_container (LinearLayout)
 * - message_text (TextView)
 */
public final class ButtonPairBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaterialButton, so bind throws ClassCastException if pair_primary_button is a plain
     * Button in the layout.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView messageText;

    /**
     * Reached only from bind, after every lookup has returned a view.
     */
    private ButtonPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton,
            @NonNull Button secondaryButton,
            @NonNull EditText inputField,
            @NonNull LinearLayout buttonContainer,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no layout params from a parent; attach it yourself
        // afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the explicit addView
        // so both paths end in the same bind call.
        View root = inflater.inflate(R.layout.button_pair_input, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error after the labelled block always names the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.pair_primary_button;
            // Each lookup is cast straight to the field type; a view of the wrong class fails at
            // the cast, not with the missing-view error.
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null)
                break missingId;

            id = R.id.pair_secondary_button;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null)
                break missingId;

            id = R.id.input_field;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null)
                break missingId;

            id = R.id.button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null)
                break missingId;

            id = R.id.message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null)
                break missingId;

            // All five children were found; the root must be a ConstraintLayout or the cast
            // throws.
            return new ButtonPairBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    inputField, buttonContainer, messageText);
        }
        // Turns the numeric ID into its resource name, e.g. a missing input_field yields a message
        // ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

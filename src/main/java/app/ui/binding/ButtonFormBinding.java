/*
 * Collects typed references to fifteen child views of the item_button_form layout plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves the buttons,
 * the toggle group, the title, three input layouts, a label, three dropdowns and the footer by id
 * in a fixed order, and stops at the first one that is missing. An instance holds only these final
 * references. The root appears twice: privately behind getRoot and publicly as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;

/**
 * 按钮表单页面 ViewBinding。
 */
public final class ButtonFormBinding {

    /**
     * Private root returned by getRoot; bind passes the same cast view for this and for container,
     * so both refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Declared as Button rather than MaterialButton, so bind's cast accepts any Button at
     * item_cancel_button and callers see only the Button API; deleteButton follows the same rule.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Found under its own id; bind looks up optionButton separately from the root by
     * item_option_button rather than through this group.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final MaterialButton optionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    @NonNull
    public final TextView labelText;

    /**
     * bind casts each of the three dropdowns separately, so a view of another type at any of those
     * ids raises ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final AutoCompleteTextView dropdown1;

    @NonNull
    public final AutoCompleteTextView dropdown2;

    @NonNull
    public final AutoCompleteTextView dropdown3;

    @NonNull
    public final TextView footerText;

    private ButtonFormBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton saveButton, @NonNull Button cancelButton,
            @NonNull Button deleteButton, @NonNull MaterialButton confirmButton, @NonNull MaterialButtonToggleGroup toggleGroup,
            @NonNull MaterialButton optionButton, @NonNull ConstraintLayout container, @NonNull TextView titleText,
            @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
            @NonNull TextView labelText, @NonNull AutoCompleteTextView dropdown1, @NonNull AutoCompleteTextView dropdown2,
            @NonNull AutoCompleteTextView dropdown3, @NonNull TextView footerText) {
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.toggleGroup = toggleGroup;
        this.optionButton = optionButton;
        this.container = container;
        this.titleText = titleText;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.labelText = labelText;
        this.dropdown1 = dropdown1;
        this.dropdown2 = dropdown2;
        this.dropdown3 = dropdown3;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the form is neither attached nor given layout parameters from
     * a container.
     */
    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the form's own root rather than the
     * parent and bind searches and casts the right view. Attaching is done here with addView, so a
     * true attachToParent requires a non-null parent.
     */
    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_button_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonFormBinding bind(@NonNull View view) {
        // id is overwritten before each of the fifteen lookups, so at any failure it names the
        // view just searched; once one lookup returns null, the later ones are skipped.
        int id = R.id.item_save_button;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = R.id.item_cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.item_delete_button;
                Button deleteButton = (Button) ViewBindings.findChildViewById(view, id);
                if (deleteButton != null) {
                    id = R.id.item_confirm_button;
                    MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (confirmButton != null) {
                        id = R.id.item_toggle_group;
                        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, id);
                        if (toggleGroup != null) {
                            id = R.id.item_option_button;
                            MaterialButton optionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (optionButton != null) {
                                // The root is cast here, between the option button and title
                                // lookups; if it is not a ConstraintLayout, a ClassCastException
                                // escapes even though all earlier views were found.
                                ConstraintLayout container = (ConstraintLayout) view;
                                id = R.id.button_form_title;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.item_input_layout_1;
                                    TextInputLayout inputLayout1 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (inputLayout1 != null) {
                                        id = R.id.item_input_layout_2;
                                        TextInputLayout inputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (inputLayout2 != null) {
                                            id = R.id.item_input_layout_3;
                                            TextInputLayout inputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (inputLayout3 != null) {
                                                id = R.id.button_form_label;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (labelText != null) {
                                                    id = R.id.item_dropdown_1;
                                                    AutoCompleteTextView dropdown1 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                    if (dropdown1 != null) {
                                                        id = R.id.item_dropdown_2;
                                                        AutoCompleteTextView dropdown2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                        if (dropdown2 != null) {
                                                            id = R.id.item_dropdown_3;
                                                            AutoCompleteTextView dropdown3 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                            if (dropdown3 != null) {
                                                                id = R.id.item_footer;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (footerText != null) {
                                                                    // container fills both the first and the eighth
                                                                    // constructor parameters, giving root and container
                                                                    // the same object.
                                                                    return new ButtonFormBinding(container, saveButton, cancelButton, deleteButton, confirmButton, toggleGroup, optionButton,
                                                                            container, titleText, inputLayout1, inputLayout2, inputLayout3, labelText, dropdown1, dropdown2, dropdown3,
                                                                            footerText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. For example, if every view up to labelText exists
        // but item_dropdown_1 does not, id equals R.id.item_dropdown_1 and getResourceName turns
        // it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

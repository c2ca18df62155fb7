/*
 * Inflates a ConstraintLayout-rooted form and binds ten required children: a form container, an
 * auto-complete field, three radio buttons and their group, two buttons, a text input layout and a
 * heading. bind checks the IDs one after another in a fixed order. The constructor receives the
 * views in that lookup order, not in the order the fields are declared. The first ID not found
 * ends binding with a NullPointerException naming that resource, so a returned binding has no null
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding wrapper for a form layout with a radio group.  Provides
 * typed access to the root view and its children.
 */
public final class RadioFormBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout formLayout;
    public final AutoCompleteTextView autoCompleteField;
    /**
     * Binding does not check that these radio buttons sit inside radioGroup, only that each ID
     * exists somewhere under the root.
     */
    public final RadioButton optionYesRadio, optionNoRadio, optionThirdRadio;
    public final RadioGroup radioGroup;
    public final TextInputLayout inputLayout;

    /**
     * firstButton is looked up before optionThirdRadio in the chain, and secondButton after it.
     */
    public final Button firstButton, secondButton;

    public final TextView heading;


    /**
     * The parameter order mixes buttons and radio buttons to follow bind's lookup sequence. first
     * and second are both Button, so swapping them at the call would compile but swap the fields.
     */
    private RadioFormBinding(ConstraintLayout rootView,
                             LinearLayout formLayout,
                             AutoCompleteTextView autoCompleteField,
                             RadioButton optionYesRadio,
                             RadioButton optionNoRadio,
                             Button first,
                             RadioButton optionThirdRadio,
                             Button second,
                             RadioGroup radioGroup,
                             TextInputLayout inputLayout,

                             TextView heading) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.autoCompleteField = autoCompleteField;
        this.optionYesRadio = optionYesRadio;
        this.optionNoRadio = optionNoRadio;
        this.firstButton = first;
        this.optionThirdRadio = optionThirdRadio;
        this.secondButton = second;
        this.radioGroup = radioGroup;
        this.inputLayout = inputLayout;

        this.heading = heading;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RadioFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioFormBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot false returns the inflated root for bind; attaching is done by hand and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492963, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioFormBinding bind(View view) {
        // IDs must match those defined in the XML.
        int id = 2131296498;
        // findChildViewById searches under view and returns null when nothing matches; each null
        // leaves id at the failing ID and skips to the exception.
        LinearLayout formLayout = ViewBindings.findChildViewById(view, id);
        if (formLayout != null) {
            id = 2131296515;
            AutoCompleteTextView autoCompleteField = ViewBindings.findChildViewById(view, id);
            if (autoCompleteField != null) {
                id = 2131296557;
                RadioButton radioYes = ViewBindings.findChildViewById(view, id);
                if (radioYes != null) {
                    id = 2131296621;
                    RadioButton radioNo = ViewBindings.findChildViewById(view, id);
                    if (radioNo != null) {
                        id = 2131296838;
                        Button first = ViewBindings.findChildViewById(view, id);
                        if (first != null) {
                            id = 2131296853;
                            RadioButton radioThird = ViewBindings.findChildViewById(view, id);
                            if (radioThird != null) {
                                id = 2131296908;
                                Button second = ViewBindings.findChildViewById(view, id);
                                if (second != null) {
                                    id = 2131296928;
                                    RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
                                    if (radioGroup != null) {
                                        id = 2131297067;
                                        // The found view is checked-cast to TextInputLayout on
                                        // assignment, so a view of another type under this ID
                                        // throws ClassCastException instead of the missing-view
                                        // error.
                                        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                        if (inputLayout != null) {
                                            id = 2131297104;
                                            TextView textView = ViewBindings.findChildViewById(view, id);
                                            if (textView != null){
                                                // The root cast requires a ConstraintLayout at the
                                                // top of the layout.
                                                return new RadioFormBinding((ConstraintLayout) view,
                                                        formLayout,
                                                        autoCompleteField,
                                                        radioYes,
                                                        radioNo,
                                                        first,
                                                        radioThird,
                                                        second,
                                                        radioGroup,
                                                        inputLayout,
                                                        textView);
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
        // After a failed lookup, id is the ID that returned null; if only the radio group is
        // absent, for example, the message names 2131296928's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated button_group_vertical layout so callers reach its seven required child views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. Once built, the holder does not change, and getRoot hands back the LinearLayout
 * that the caller places on screen.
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
import androidx.viewbinding.ViewBindings;
import cs.android.imr.R;

/**
 * View Binding for button_group_vertical.xml
 *
 * View IDs:
 * - group_primary_button, group_secondary_button (Button)
 * - primary_outlined_button, secondary_outlined_button, error_outlined_button (Button)
 * - group_button_container (LinearLayout)
 * - group_title_text (TextView)
 */
public final class ButtonGroupBinding {

    /**
     * The same view object that was passed to bind, cast to LinearLayout; inflate returns it
     * detached unless attachToParent was true.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view with ID group_primary_button; the next four fields take
     * group_secondary_button, primary_outlined_button, secondary_outlined_button and
     * error_outlined_button, in that order.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already rejected any null argument.
     */
    private ButtonGroupBinding(@NonNull LinearLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull Button fourthButton,
            @NonNull Button fifthButton,
            @NonNull LinearLayout buttonContainer,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so a caller that adds
        // the root to a container later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent's type
        // without adding the view; the add happens below only when it is asked for.
        View root = inflater.inflate(R.layout.button_group_vertical, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonGroupBinding bind(@NonNull View rootView) {
        // After each assignment, id holds the ID tried last, so after a break it names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.group_primary_button;
            // findChildViewById searches beneath rootView rather than rootView itself, and yields
            // null when no child matches.
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null)
                break missingId;

            id = R.id.group_secondary_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null)
                break missingId;

            id = R.id.primary_outlined_button;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null)
                break missingId;

            id = R.id.secondary_outlined_button;
            Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null)
                break missingId;

            id = R.id.error_outlined_button;
            Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null)
                break missingId;

            id = R.id.group_button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null)
                break missingId;

            id = R.id.group_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only
            // after all seven lookups succeed, so a missing view is reported first.
            return new ButtonGroupBinding((LinearLayout) rootView, firstButton, secondButton,
                    thirdButton, fourthButton, fifthButton, buttonContainer, titleText);
        }
        // Reached only through a break; e.g. if primary_outlined_button is absent, id was last set
        // to that ID and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

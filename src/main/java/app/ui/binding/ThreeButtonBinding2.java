/*
 * Binds the three_button_vertical layout, three Material buttons under a LinearLayout root.
 * inflate creates the tree and bind resolves the three IDs in order, throwing for the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cs.android.imr.R;

/**
 * View Binding for three_button_vertical.xml
 *
 * View IDs:
 * - three_primary_button (MaterialButton)
 * - three_secondary_button (MaterialButton)
 * - surface_button (MaterialButton)
 */
public final class ThreeButtonBinding2 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Holds the view with ID surface_button.
     */
    @NonNull
    public final MaterialButton thirdButton;

    /**
     * Private; bind supplies the buttons in lookup order.
     */
    private ThreeButtonBinding2(@NonNull LinearLayout rootView,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeButtonBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is handled next and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.three_button_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeButtonBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path names the missing button.
        int id;
        missingId: {
            id = R.id.three_primary_button;
            // Every button must be a MaterialButton, or the cast throws ClassCastException.
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null)
                break missingId;

            id = R.id.three_secondary_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null)
                break missingId;

            id = R.id.surface_button;
            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null)
                break missingId;

            // Requires a LinearLayout root, checked only after all three buttons were found.
            return new ThreeButtonBinding2((LinearLayout) rootView, firstButton, secondButton, thirdButton);
        }
        // E.g. with three_secondary_button absent, id holds that ID at the break and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

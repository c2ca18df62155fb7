/*
 * Wraps the button_layout view tree in an object that keeps typed references to its LinearLayout
 * root and its one required button. Both inflate overloads build the tree and pass the root to
 * bind. bind finds the button, casts the root, and throws a NullPointerException naming the
 * missing id when the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cs.android.imr.R;
import views.ViewFinder;

public final class ButtonLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout container;

    private ButtonLayoutBinding(@NonNull LinearLayout rootView,
                                @NonNull Button button,
                                @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater only reads layout params from parent, and the add
        // happens once below. If attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ButtonLayoutBinding bind(@NonNull View rootView) {
        // The button must exist before the root cast runs, so a missing button is reported before
        // any type mismatch of the root.
        Button button = ViewFinder.find(rootView, R.id.container_button);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(R.id.container_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout container = (LinearLayout) rootView;
        return new ButtonLayoutBinding((LinearLayout) rootView, button, container);
    }
}

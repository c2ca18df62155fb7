/*
 * Holds the views of the dialog_choice layout: a LinearLayout root with a content area, two
 * buttons, a message text and a list. bind looks up each child in turn and stops at the first null
 * with a NullPointerException that names the id. It casts the root to LinearLayout, and that root
 * then serves as both rootView and buttonBar. The message and the list use the platform ids
 * android.R.id.empty and android.R.id.list rather than app ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import views.ViewFinder;
import cs.android.imr.R;

public final class DialogChoiceBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    /**
     * The same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ListView listView;

    private DialogChoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                @NonNull MaterialButton positiveButton,
                                @NonNull MaterialButton negativeButton,
                                @NonNull LinearLayout buttonBar, @NonNull TextView messageText,
                                @NonNull ListView listView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonBar = buttonBar;
        this.messageText = messageText;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike some bindings in this package, this class has no overload without parent, so callers
     * pass null and false themselves when they want a detached root.
     */
    @NonNull
    public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.choice_content;
            LinearLayout contentLayout = ViewFinder.requireView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // positiveButton is bound to the view with id delete_button, and below, negativeButton
            // is bound to export_button. The layout must keep those ids for the fields to keep
            // pointing at the same buttons.
            id = R.id.delete_button;
            MaterialButton positiveButton = ViewFinder.requireView(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.export_button;
            MaterialButton negativeButton = ViewFinder.requireView(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            // Casting here, before the empty and list lookups, means a root of the wrong type
            // fails with ClassCastException even if those later views are missing.
            LinearLayout buttonBar = (LinearLayout) rootView;

            // android.R.id.empty and android.R.id.list are platform ids, so when one is absent,
            // getResourceName below reports it under the android package.
            id = android.R.id.empty;
            TextView messageText = ViewFinder.requireView(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView listView = ViewFinder.requireView(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new DialogChoiceBinding(buttonBar, contentLayout, positiveButton,
                    negativeButton, buttonBar, messageText, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the confirm_dialog layout: two buttons, two guidelines, an icon and two text
 * views, looked up once in bind and stored in final fields. inflate builds the layout and passes
 * its root to bind. bind stops at the first null lookup and throws a NullPointerException naming
 * that id. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * materialAlertDialogBody.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import views.ViewFinder;
import cs.android.imr.R;

public final class ConfirmDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView icon;

    /**
     * Refers to the same object as rootView; no separate view with its own id is looked up for it.
     */
    @NonNull
    public final ConstraintLayout materialAlertDialogBody;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvMessage;

    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialButton btnConfirm,
                                 @NonNull MaterialButton btnCancel, @NonNull Guideline guideline,
                                 @NonNull Guideline guideline2, @NonNull ImageView icon,
                                 @NonNull ConstraintLayout materialAlertDialogBody,
                                 @NonNull TextView title, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.icon = icon;
        this.materialAlertDialogBody = materialAlertDialogBody;
        this.title = title;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not built
     * from any container, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root even when parent is given.
        // With true, the inflater would return parent instead, and bind would receive the parent.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewFinder.requireView(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewFinder.requireView(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewFinder.requireView(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewFinder.requireView(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewFinder.requireView(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout raises
            // ClassCastException here, before dialog_title and tvMessage are checked, while
            // missing earlier views are still reported first as NullPointerException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // The title field is bound to the id dialog_title, not to an id named title.
            id = R.id.dialog_title;
            TextView title = ViewFinder.requireView(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewFinder.requireView(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // constraintLayout fills both the root parameter and the materialAlertDialogBody
            // parameter.
            return new ConfirmDialogBinding(constraintLayout, btnConfirm, btnCancel,
                    guideline, guideline2, icon, constraintLayout, title, tvMessage);
        }
        // Reached only by a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

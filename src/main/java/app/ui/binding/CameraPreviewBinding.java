/*
 * Binds the camera_preview_builder layout: two image buttons, a guideline and a camera preview
 * surface under a ConstraintLayout root. inflate builds the tree and bind resolves the four IDs in
 * order, throwing at the first missing one. The resulting holder only exposes views; starting a
 * camera and attaching it to previewView is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import cs.android.imr.R;

/**
 * View Binding for camera_preview_builder.xml
 *
 * View IDs:
 * - capture_button (ImageButton)
 * - switch_button (ImageButton)
 * - spacer_guideline (Guideline)
 * - preview_view (PreviewView)
 */
public final class CameraPreviewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton captureButton;

    @NonNull
    public final ImageButton switchButton;

    /**
     * Holds the view with ID spacer_guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final PreviewView previewView;

    /**
     * Called only by bind once all four views are known to be present.
     */
    private CameraPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton captureButton,
            @NonNull ImageButton switchButton,
            @NonNull Guideline guideline,
            @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.guideline = guideline;
        this.previewView = previewView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached and without layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent shapes the layout params even when attachToParent is false; the add
        // itself is done separately.
        View root = inflater.inflate(R.layout.camera_preview_builder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        // Holds whichever ID was looked up last, which the code after the block uses for its error
        // message.
        int id;
        missingId: {
            id = R.id.capture_button;
            ImageButton captureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null)
                break missingId;

            id = R.id.switch_button;
            ImageButton switchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null)
                break missingId;

            id = R.id.spacer_guideline;
            // A Guideline is a View in the tree, so it is found by ID like the buttons and must
            // exist too.
            Guideline spacerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (spacerGuideline == null)
                break missingId;

            id = R.id.preview_view;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null)
                break missingId;

            // The ConstraintLayout cast runs last, after every lookup has succeeded.
            return new CameraPreviewBinding((ConstraintLayout) rootView, captureButton, switchButton,
                    spacerGuideline, previewView);
        }
        // Only reached by a break from one of the four null checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

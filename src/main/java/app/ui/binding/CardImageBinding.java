/*
 * Binds the card_image_loading layout, a card holding two images, a RelativeLayout, a linear
 * progress indicator and two labels, under a ConstraintLayout root. inflate creates the views and
 * hands the root to bind, which resolves seven IDs in a fixed order and throws naming the first
 * one absent. Several fields carry names that differ from their IDs, so the mapping in bind is the
 * reference when editing the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import cs.android.imr.R;

/**
 * View Binding for card_image_loading.xml
 *
 * Card with two images, an overlay layout, a progress indicator
 * and two text views.
 */
public final class CardImageBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Holds the view with ID cover_image.
     */
    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView backgroundBadgeImage;

    /**
     * Holds the view with ID content_layout, which this layout must declare as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the view with ID status_text.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Private; only bind creates instances, passing arguments in the same order as the fields.
     */
    private CardImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull ImageView thumbnailImage,
            @NonNull ImageView backgroundBadgeImage,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.backgroundBadgeImage = backgroundBadgeImage;
        this.overlayLayout = overlayLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike most bindings here, there is no inflater-only overload; callers pass null and false
     * for a detached root.
     */
    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params; the view is not added by this call.
        View root = inflater.inflate(R.layout.card_image_loading, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        // Set before each lookup so the thrown message reports the ID that was tried last.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null)
                break missingId;

            id = R.id.cover_image;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null)
                break missingId;

            id = R.id.background_badge_image;
            ImageView backgroundBadgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundBadgeImage == null)
                break missingId;

            id = R.id.content_layout;
            RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null)
                break missingId;

            id = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null)
                break missingId;

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = R.id.status_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null)
                break missingId;

            // The root must be a ConstraintLayout, checked by this cast only after all seven views
            // were found.
            return new CardImageBinding((ConstraintLayout) rootView, cardView, thumbnailImage,
                    backgroundBadgeImage, overlayLayout, progressIndicator, titleText, subtitleText);
        }
        // E.g. if progress_indicator is absent, the loop breaks with id set to it and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

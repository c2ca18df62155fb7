/*
 * Binds the card_progress_loading layout, a card with two images, a LinearLayout, a
 * RelativeLayout, a progress indicator and three labels, under a ConstraintLayout root. inflate
 * produces the tree and bind resolves nine IDs in order, throwing at the first missing one.
 * Callers then update images, progress and text through the final fields; the holder itself keeps
 * no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * View Binding for card_progress_loading.xml
 *
 * Card with two images, a content layout, an overlay layout,
 * a progress indicator and three text views.
 */
public final class CardProgressBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Declared before thumbnailImage, so the constructor and bind pass the two images in this
     * order rather than the order CardImageBinding uses.
     */
    @NonNull
    public final ImageView backgroundBadgeImage;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Holds content_layout as a LinearLayout; CardImageBinding casts the same ID to
     * RelativeLayout, which works because each layout file decides the type of its own view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the view with ID overlay_layout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * Ten arguments in field order; bind is the only caller, so a new view needs a field, a
     * parameter and a lookup added together.
     */
    private CardProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull ImageView backgroundBadgeImage,
            @NonNull ImageView thumbnailImage,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.backgroundBadgeImage = backgroundBadgeImage;
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflater-only overload; pass null and false to get a detached root.
     */
    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here only affects layout params; the view is added below when requested.
        View root = inflater.inflate(R.layout.card_progress_loading, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardProgressBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error after the block names the missing view.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null)
                break missingId;

            id = R.id.background_badge_image;
            ImageView backgroundBadgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundBadgeImage == null)
                break missingId;

            // Looked up by thumbnail_image, while CardImageBinding fills its thumbnailImage from
            // cover_image.
            id = R.id.thumbnail_image;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null)
                break missingId;

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null)
                break missingId;

            id = R.id.overlay_layout;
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

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null)
                break missingId;

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null)
                break missingId;

            // The ConstraintLayout cast is checked only once all nine views are present.
            return new CardProgressBinding((ConstraintLayout) rootView, cardView, backgroundBadgeImage, thumbnailImage,
                    contentLayout, overlayLayout, progressIndicator, titleText, subtitleText, statusText);
        }
        // Only a break reaches this line, so id always holds one of the nine IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}

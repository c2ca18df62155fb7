/*
 * Builds or wraps the sent_card tree and keeps typed references to its ConstraintLayout root and
 * nine required children: a MaterialButton, a card, an image, a RelativeLayout, a progress
 * indicator and four text views. inflate creates the tree and passes the root to bind. bind looks
 * up button, card, progress_image, content_layout, progress, text_1, text_2, subtitle_text and
 * footer_text in that order. It throws a NullPointerException naming the first id that yields no
 * view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import cs.android.imr.R;
import views.ViewFinder;

public final class ProgressCardBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TextView firstText;

    /**
     * Holds the text_2 view. firstText to fourthText map, in order, to text_1, text_2,
     * subtitle_text and footer_text.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ProgressCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton button,
                                @NonNull CardView card,
                                @NonNull ImageView image,
                                @NonNull RelativeLayout contentLayout,
                                @NonNull LinearProgressIndicator progress,
                                @NonNull TextView firstText,
                                @NonNull TextView secondText,
                                @NonNull TextView thirdText,
                                @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.image = image;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it. If it is
     * false, the root is returned detached.
     */
    public static @NonNull ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the addView below is the only
        // attach, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.sent_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ProgressCardBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the view that was not found.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewFinder.find(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewFinder.find(rootView, R.id.card);
            if (card == null) {
                break missingId;
            }

            // The image is looked up by progress_image, not by an image id.
            id = R.id.progress_image;
            ImageView image = ViewFinder.find(rootView, R.id.progress_image);
            if (image == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewFinder.find(rootView, R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearProgressIndicator progress = ViewFinder.find(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            // For example, if every view up to progress exists but text_1 does not, id is text_1
            // at the break, and text_2, subtitle_text and footer_text are not searched.
            id = R.id.text_1;
            TextView firstText = ViewFinder.find(rootView, R.id.text_1);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView secondText = ViewFinder.find(rootView, R.id.text_2);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView thirdText = ViewFinder.find(rootView, R.id.subtitle_text);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView fourthText = ViewFinder.find(rootView, R.id.footer_text);
            if (fourthText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new ProgressCardBinding((ConstraintLayout) rootView, button, card, image,
                    contentLayout, progress, firstText, secondText, thirdText, fourthText);
        }

        // The stored id becomes its resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

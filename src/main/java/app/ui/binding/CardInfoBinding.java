/*
 * Builds or wraps the received_card view tree and returns a holder of typed references to its
 * ConstraintLayout root and six required children. inflate creates the tree and passes the root to
 * bind. bind looks the children up in a fixed order and stops at the first one that is absent. It
 * then throws a NullPointerException that carries that child's resource name. Callers read the
 * views through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cs.android.imr.R;
import views.ViewFinder;

public final class CardInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private CardInfoBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView card,
                            @NonNull ImageView image,
                            @NonNull LinearLayout details,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText,
                            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.details = details;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it. If it is
     * false, the returned root stays unattached, and parent only shapes its layout params.
     */
    public static @NonNull CardInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here as well as below would add the root twice, so the inflater gets false and
        // the add is done at most once.
        View root = inflater.inflate(R.layout.received_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CardInfoBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.card;
            CardView card = ViewFinder.find(rootView, R.id.card);
            if (card == null) {
                // For example, if card is missing, id still holds the card id when this break
                // runs, and the message names card even when later views are missing too.
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewFinder.find(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout details = ViewFinder.find(rootView, R.id.details);
            if (details == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewFinder.find(rootView, R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewFinder.find(rootView, R.id.subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewFinder.find(rootView, R.id.footer_text);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast needs a ConstraintLayout root,
            // or a ClassCastException replaces the missing-view error.
            return new CardInfoBinding((ConstraintLayout) rootView, card, image, details, titleText,
                    subtitleText, footerText);
        }

        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

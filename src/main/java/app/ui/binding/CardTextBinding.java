/*
 * Builds or wraps the empty_card view tree and keeps typed references to its ConstraintLayout root
 * and five required children. inflate creates the tree and passes the root to bind. bind runs the
 * lookups in order and throws a NullPointerException naming the first child it cannot find.
 * Several fields do not share their view's id: body holds the details view, firstText the
 * caption_text view, and secondText the footer_text view.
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

public final class CardTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private CardTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView card,
                            @NonNull ImageView image,
                            @NonNull LinearLayout body,
                            @NonNull TextView firstText,
                            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.body = body;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added to it after
     * inflation.
     */
    public static @NonNull CardTextBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is added at most once, by
        // the step below.
        View root = inflater.inflate(R.layout.empty_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CardTextBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break leaves the id of the first absent view for the
        // message below.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.card;
            CardView card = ViewFinder.find(rootView, R.id.card);
            if (card == null) {
                break missingId;
            }

            id = R.id.card_text_image;
            ImageView image = ViewFinder.find(rootView, R.id.card_text_image);
            if (image == null) {
                // If card is found but card_text_image is not, id holds card_text_image here, and
                // the lookups for details, caption_text and footer_text never run.
                break missingId;
            }

            id = R.id.details;
            LinearLayout body = ViewFinder.find(rootView, R.id.details);
            if (body == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView firstText = ViewFinder.find(rootView, R.id.caption_text);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView secondText = ViewFinder.find(rootView, R.id.footer_text);
            if (secondText == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new CardTextBinding((ConstraintLayout) rootView, card, image, body, firstText,
                    secondText);
        }

        // The resource name, not the raw integer, goes into the message, which makes the missing
        // view easy to spot in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

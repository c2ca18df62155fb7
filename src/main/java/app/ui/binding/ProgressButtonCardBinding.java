/*
 * Builds or wraps the sent_card_with_button tree and keeps typed references to its
 * ConstraintLayout root and seven required children, including a MaterialButton and a
 * LinearProgressIndicator. inflate creates the tree and passes the root to bind. bind looks the
 * children up in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Field names do not always match ids: body holds the details view, firstText subtitle_text,
 * and secondText footer_text.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import cs.android.imr.R;
import views.ViewFinder;

public final class ProgressButtonCardBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ProgressButtonCardBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialButton button,
                                      @NonNull CardView card,
                                      @NonNull ImageView image,
                                      @NonNull LinearLayout body,
                                      @NonNull LinearProgressIndicator progress,
                                      @NonNull TextView firstText,
                                      @NonNull TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.image = image;
        this.body = body;
        this.progress = progress;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, the root is added to parent with addView, so parent must then
     * be non-null. When it is false, the root is returned unattached.
     */
    public static @NonNull ProgressButtonCardBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so the root is attached at most once, by the step below, while
        // still taking layout params from parent.
        View root = inflater.inflate(R.layout.sent_card_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ProgressButtonCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the id of the first absent view.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewFinder.find(rootView, R.id.button);
            if (button == null) {
                // The button is checked first, so a missing button is reported even if the card
                // and every later view are missing too.
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewFinder.find(rootView, R.id.card);
            if (card == null) {
                break missingId;
            }

            id = R.id.button_card_image;
            ImageView image = ViewFinder.find(rootView, R.id.button_card_image);
            if (image == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout body = ViewFinder.find(rootView, R.id.details);
            if (body == null) {
                break missingId;
            }

            // For example, if details is found but progress_bar is not, the message names
            // progress_bar, and subtitle_text and footer_text are never searched.
            id = R.id.progress_bar;
            LinearProgressIndicator progress = ViewFinder.find(rootView, R.id.progress_bar);
            if (progress == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView firstText = ViewFinder.find(rootView, R.id.subtitle_text);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView secondText = ViewFinder.find(rootView, R.id.footer_text);
            if (secondText == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. A root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new ProgressButtonCardBinding((ConstraintLayout) rootView, button, card, image,
                    body, progress, firstText, secondText);
        }

        // getResourceName converts the stored id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

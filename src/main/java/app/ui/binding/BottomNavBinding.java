/*
 * Finds the views of the bottom_nav layout once and keeps them in final fields, so callers can
 * reach each widget without further lookups. A caller either calls inflate, which builds the
 * layout from a LayoutInflater and passes its root to bind, or calls bind directly on a root that
 * was inflated elsewhere. bind looks up sixteen child views by id in a fixed order and builds an
 * instance only when every lookup returns a non-null view. The first null stops the search and
 * raises a NullPointerException naming that id. The root must be a CoordinatorLayout, because bind
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;
import cs.android.imr.R;

public final class BottomNavBinding {
    /**
     * Kept private and handed out only through getRoot; it is the same object that was passed to
     * bind, cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final ImageButton buttonFive;

    @NonNull
    public final ImageButton buttonFour;

    @NonNull
    public final ImageButton buttonThree;

    @NonNull
    public final ImageButton buttonTwo;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final LinearLayout layoutFive;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    /**
     * Bound to the view with id bottom_fab, not to an id named fab.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Reached only from bind after all sixteen lookups succeeded, so every field it stores is
     * non-null, as the annotations state.
     */
    private BottomNavBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull BottomAppBar bottomAppBar, @NonNull ImageButton buttonOne,
                             @NonNull ImageButton buttonTwo, @NonNull ImageButton buttonThree,
                             @NonNull ImageButton buttonFour, @NonNull ImageButton buttonFive,
                             @NonNull CardView card, @NonNull TextView labelOne,
                             @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
                             @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutFour,
                             @NonNull LinearLayout layoutFive, @NonNull FloatingActionButton fab,
                             @NonNull RecyclerView recyclerView, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.card = card;
        this.labelOne = labelOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    /**
     * Returns the top view of the layout; every field was found by a lookup starting from it, so
     * adding this one view to a hierarchy brings all of them.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root from the
        // parent's type. Attaching is done separately because an attaching inflate would return
        // parent instead of the layout's own top view, and that top view is what bind needs.
        View root = inflater.inflate(R.layout.bottom_nav, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when a required child is absent, and ClassCastException when
     * rootView is not a CoordinatorLayout.
     */
    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the failing id,
        // so control falls to the two lines after the block. The return inside the block is the
        // only way to leave without throwing. For example, if both button_one and card were
        // absent, the search stops at button_one and card is never looked up.
        missingId: {
            id = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = ViewFinder.requireView(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.button_one;
            ImageButton buttonOne = ViewFinder.requireView(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.button_two;
            ImageButton buttonTwo = ViewFinder.requireView(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.button_three;
            ImageButton buttonThree = ViewFinder.requireView(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.button_four;
            ImageButton buttonFour = ViewFinder.requireView(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }

            id = R.id.button_five;
            ImageButton buttonFive = ViewFinder.requireView(rootView, id);
            if (buttonFive == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewFinder.requireView(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewFinder.requireView(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.layout_one;
            LinearLayout layoutOne = ViewFinder.requireView(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_two;
            LinearLayout layoutTwo = ViewFinder.requireView(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout_three;
            LinearLayout layoutThree = ViewFinder.requireView(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layout_four;
            LinearLayout layoutFour = ViewFinder.requireView(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.layout_five;
            LinearLayout layoutFive = ViewFinder.requireView(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            id = R.id.bottom_fab;
            FloatingActionButton fab = ViewFinder.requireView(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.requireView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewFinder.requireView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast is done last, after every child was found, so a root of the wrong type is
            // reported only when all children are present.
            return new BottomNavBinding((CoordinatorLayout) rootView, bottomAppBar, buttonOne,
                    buttonTwo, buttonThree, buttonFour, buttonFive, card, labelOne, layoutOne,
                    layoutTwo, layoutThree, layoutFour, layoutFive, fab, recyclerView, footerText);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

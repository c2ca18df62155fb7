/*
 * Holds the views of the main_screen layout under a LinearLayout root, which is stored both as
 * rootView and as contentLayout. bind treats six children as required and throws a
 * NullPointerException naming the first one that returns null. It looks up frame_two, frame_three,
 * group_one and group_two without a check, so those four may be stored as null. Callers must
 * therefore test the four @Nullable fields before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;
import cs.android.imr.R;

public final class MainScreenBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout frameOne;

    /**
     * May be null: bind stores whatever the frame_three lookup returns without checking it.
     */
    @Nullable
    public final FrameLayout frameThree;

    @Nullable
    public final FrameLayout frameTwo;

    /**
     * The same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @Nullable
    public final LinearLayout groupOne;

    @Nullable
    public final LinearLayout groupTwo;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * frameTwo comes before frameThree in the parameters, the reverse of the field order, so
     * positional calls must follow the parameter list.
     */
    private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
                              @NonNull FrameLayout frameOne, @Nullable FrameLayout frameTwo,
                              @Nullable FrameLayout frameThree, @NonNull LinearLayout contentLayout,
                              @Nullable LinearLayout groupOne, @Nullable LinearLayout groupTwo,
                              @NonNull CircularProgressIndicator progressIndicator,
                              @NonNull TabLayout tabLayout, @NonNull TextView titleText,
                              @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameOne = frameOne;
        this.frameThree = frameThree;
        this.frameTwo = frameTwo;
        this.contentLayout = contentLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.progressIndicator = progressIndicator;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root; attaching happens only through the
        // addView below.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewFinder.requireView(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.frame_one;
            FrameLayout frameOne = ViewFinder.requireView(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            // These views are optional in the layout and may be null.
            FrameLayout frameTwo = ViewFinder.requireView(rootView, R.id.frame_two);
            FrameLayout frameThree = ViewFinder.requireView(rootView, R.id.frame_three);

            // The cast is done inside the lookup sequence. A root of the wrong type raises
            // ClassCastException only after action_button and frame_one were found, and before
            // progress_indicator and later ids are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The unchecked lookups leave id unchanged, and each checked lookup below sets id
            // before it runs, so the message never names an optional view.
            LinearLayout groupOne = ViewFinder.requireView(rootView, R.id.group_one);
            LinearLayout groupTwo = ViewFinder.requireView(rootView, R.id.group_two);

            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewFinder.requireView(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewFinder.requireView(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // titleText is bound to the id screen_title.
            id = R.id.screen_title;
            TextView titleText = ViewFinder.requireView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.requireView(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // contentLayout fills both the rootView and contentLayout parameters, and the four
            // optional views are passed through even when null.
            return new MainScreenBinding(contentLayout, actionButton, frameOne, frameTwo,
                    frameThree, contentLayout, groupOne, groupTwo, progressIndicator, tabLayout,
                    titleText, toolbar);
        }
        // Only checked lookups can break to here, so the named id is always one of the six
        // required views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

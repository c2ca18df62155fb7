/*
 * Holds the views of the list_panel layout under a RelativeLayout root, among them a floating
 * action button, a list, an empty-state text, two text views and an included row. bind looks up
 * eight children in order and throws a NullPointerException naming the first id that returns null.
 * The row with id item is found as a plain View and then wrapped by AvatarRowBinding.bind, so the
 * field item exposes that nested binding rather than the raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;
import cs.android.imr.R;

public final class ListPanelBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so bind accepts any view class under the divider id.
     */
    @NonNull
    public final View divider;

    /**
     * Built from the view with id item; that row's own root and children are reached through this
     * nested binding.
     */
    @NonNull
    public final AvatarRowBinding item;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
                             @NonNull FloatingActionButton fab, @NonNull TextView emptyText,
                             @NonNull RecyclerView recyclerView, @NonNull View divider,
                             @NonNull AvatarRowBinding item, @NonNull TextView title,
                             @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. When attachToParent is true,
        // parent must be non-null, because addView below is called on it.
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewFinder.requireView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewFinder.requireView(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // emptyText uses the platform id android.R.id.empty, not an app id.
            id = android.R.id.empty;
            TextView emptyText = ViewFinder.requireView(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.requireView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewFinder.requireView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item;
            View item = ViewFinder.requireView(rootView, id);
            if (item == null) {
                break missingId;
            }
            // Any exception from AvatarRowBinding.bind escapes here, before title and subtitle are
            // checked.
            AvatarRowBinding binditem = AvatarRowBinding.bind(item);

            id = R.id.title;
            TextView title = ViewFinder.requireView(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewFinder.requireView(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The RelativeLayout cast is applied last, after all eight children were found.
            return new ListPanelBinding((RelativeLayout) rootView, contentLayout, fab, emptyText,
                    recyclerView, divider, binditem, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

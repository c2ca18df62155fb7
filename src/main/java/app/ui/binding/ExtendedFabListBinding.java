/*
 * Holds the views of the extended_fab_list layout: a CoordinatorLayout root with an extended
 * floating action button, a list and an empty-state text. bind casts the root first, then looks up
 * the three children in order. It throws a NullPointerException naming the first id that comes
 * back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import views.ViewFinder;
import cs.android.imr.R;

public final class ExtendedFabListBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same CoordinatorLayout as rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    private ExtendedFabListBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull CoordinatorLayout coordinator,
                                   @NonNull ExtendedFloatingActionButton extendedFab,
                                   @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.extendedFab = extendedFab;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedFabListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extended_fab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtendedFabListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast is the first step, so a root of the wrong type raises ClassCastException
            // before any child is checked. This line sits inside the labeled block but never
            // breaks from it.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // The id is extendedFab, in camel case, and the list below uses items_recycler_view,
            // so the layout ids here differ from the field names.
            id = R.id.extendedFab;
            ExtendedFloatingActionButton extendedFab = ViewFinder.requireView(rootView, id);
            if (extendedFab == null) {
                break missingId;
            }

            id = R.id.items_recycler_view;
            RecyclerView recyclerView = ViewFinder.requireView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewFinder.requireView(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // coordinator is passed twice, once for rootView and once for the public coordinator
            // field.
            return new ExtendedFabListBinding(coordinator, coordinator, extendedFab,
                    recyclerView, emptyText);
        }
        // Only the three child lookups can lead here, and id was assigned before each one, so it
        // is never read unset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

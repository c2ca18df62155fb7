/*
 * Holds the views of the map_overlay layout under a RelativeLayout root: a Mapbox MapView, four
 * floating action buttons, a locate button, an image, a title text and a panel. bind looks up
 * these nine children in a fixed order and returns a binding only when all are non-null. Otherwise
 * it throws a NullPointerException naming the first id that returned null. inflate builds the
 * layout, passes its root straight to bind, and attaches it to parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.maps.MapView;

import views.ViewFinder;
import cs.android.imr.R;

public final class MapOverlayBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final FloatingActionButton fabEdit;

    /**
     * The Mapbox MapView found under map_view; the binding only holds the reference and does no
     * map setup.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final FloatingActionButton fabZoomIn;

    @NonNull
    public final FloatingActionButton fabZoomOut;

    /**
     * Typed ImageButton, unlike the four FloatingActionButton fields.
     */
    @NonNull
    public final ImageButton locateButton;

    @NonNull
    public final FloatingActionButton fabMenu;

    /**
     * Called only from bind, once all nine lookups succeed.
     */
    private MapOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
                              @NonNull TextView titleText, @NonNull LinearLayout panel,
                              @NonNull FloatingActionButton fabEdit, @NonNull MapView mapView,
                              @NonNull FloatingActionButton fabZoomIn,
                              @NonNull FloatingActionButton fabZoomOut,
                              @NonNull ImageButton locateButton,
                              @NonNull FloatingActionButton fabMenu) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.panel = panel;
        this.fabEdit = fabEdit;
        this.mapView = mapView;
        this.fabZoomIn = fabZoomIn;
        this.fabZoomOut = fabZoomOut;
        this.locateButton = locateButton;
        this.fabMenu = fabMenu;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root the layout's own top view even when parent is given, since an attaching
        // inflate would return parent instead; parent then only supplies layout params.
        View root = inflater.inflate(R.layout.map_overlay, parent, false);
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapOverlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // If several views are absent, only the earliest in this order is reported; for instance,
        // a layout missing both panel and fab_menu yields a message naming panel.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewFinder.requireView(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewFinder.requireView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewFinder.requireView(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.fab_edit;
            FloatingActionButton fabEdit = ViewFinder.requireView(rootView, id);
            if (fabEdit == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewFinder.requireView(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.fab_zoom_in;
            FloatingActionButton fabZoomIn = ViewFinder.requireView(rootView, id);
            if (fabZoomIn == null) {
                break missingId;
            }

            id = R.id.fab_zoom_out;
            FloatingActionButton fabZoomOut = ViewFinder.requireView(rootView, id);
            if (fabZoomOut == null) {
                break missingId;
            }

            id = R.id.locate_button;
            ImageButton locateButton = ViewFinder.requireView(rootView, id);
            if (locateButton == null) {
                break missingId;
            }

            id = R.id.fab_menu;
            FloatingActionButton fabMenu = ViewFinder.requireView(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a wrong root type shows up as
            // ClassCastException only when all nine children exist.
            return new MapOverlayBinding((RelativeLayout) rootView, imageView, titleText, panel,
                    fabEdit, mapView, fabZoomIn, fabZoomOut, locateButton, fabMenu);
        }
        // Reached only by a break from a failed lookup; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package views;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Finds a view among the children of a binding's root (the root itself is not matched). Both
 * methods return null when no child has the id; the bindings check and report it.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T requireView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

package app.savedstate

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Utility for attaching a saved-state owner to a view.
 */
object ViewOwnerUtils {

    /**
     * Sets the SavedStateRegistryOwner for a given view.
     *
     * @param view The view to set the owner for.
     * @param owner The SavedStateRegistryOwner instance.
     */
    @JvmStatic
    operator fun set(view: View, owner: SavedStateRegistryOwner?) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }
}

package app.savedstate

import android.view.View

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
        view.setTag(ChannelRow.ownerTagId, owner)
    }
}

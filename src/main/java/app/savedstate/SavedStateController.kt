/*
 * Wraps a SavedStateRegistry for one owner. performAttach, allowed only while the owner's
 * lifecycle is INITIALIZED, adds a Recreator observer and attaches the registry to that lifecycle.
 * performRestore attaches first if needed, then restores only before the owner reaches STARTED,
 * and performSave writes registry state into the given bundle. The file-wide suppression lets it
 * call library members not otherwise visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateController private constructor(private val owner: SavedStateRegistryOwner) {

    private val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    /**
     * True once performAttach has run; performRestore checks it to attach first when the owner
     * skipped that step.
     */
    private var restored = false

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
    }

    fun getSavedStateRegistry(): SavedStateRegistry = savedStateRegistry

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.addObserver(Recreator(owner)) // Register lifecycle observer
        savedStateRegistry.performAttach(lifecycle)
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach() // Ensure attach is performed before restore
        }

        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        savedStateRegistry.performRestore(savedState) // Restore saved state
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle) // Save state to bundle
    }
}

/*
 * Adds Hilt field injection on top of DialogRequest. On either onAttach overload, ensureContext
 * wraps the attached context once through FragmentComponentManager. Then inject fills this
 * object's fields once as a SpotLayersSettingsFragment via ComponentInjector. A single component
 * manager is created lazily under a lock, getContext and the layout inflater expose the wrapped
 * context, and view models use the factory from DefaultViewModelFactories.
 */
package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragments.DialogRequest;



/**
 * Base class that adds Hilt injection to {@link SpotLayersSettingsFragment}.
 */
public abstract class HiltFragment extends DialogRequest implements GeneratedComponentManager<Object> {

    /**
     * Guards inject so the fields are filled at most once per instance.
     */
    private boolean injected = false;
    /**
     * Wraps the first context ensureContext sees and is not replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Records whether the base context was valid when the wrapper was created. B() reads it once
     * super.getContext() is null.
     */
    private boolean contextValid;
    /**
     * Volatile for the double-checked read in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A private lock object, so outside code cannot hold the same monitor.
     */
    private final Object componentManagerLock = new Object();

    private void ensureContext() {
        // Only the first call builds the wrapper and records contextValid, both from the current
        // base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null; unless contextValid is set, this returns null
        // rather than the wrapper.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the parent's inflater bound to the context from FragmentComponentManager.c, leaving the
        // parent's inflater unchanged.
        return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }

    /**
     * Returns a fresh manager; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // Set before the call, so if injection throws it is not retried on a later attach.
        injected = true;
        ((ComponentInjector) generatedComponent()).inject((SpotLayersSettingsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        // Each call returns the component of the single cached manager.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            Object localComponentManager;
            localComponentManager = componentManagerLock;
            synchronized (localComponentManager) {
                // Rechecked under the lock because another thread may have set it after the
                // unlocked check.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The component context must be unset or belong to the same activity
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        // The activity check above runs first, so later attaches are compared with the wrapper
        // created here.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload, without the same-activity check.
        ensureContext();
        inject();
    }
}

/*
 * Adds Hilt field injection to an AndroidX fragment. Each onAttach overload first builds a wrapper
 * around the host context through FragmentComponentManager, then injects this object once as a
 * DataSourceEditorFragment via FragmentInjector. The component manager behind generatedComponent
 * is built lazily, once, under a lock. getContext and onGetLayoutInflater hand out the wrapped
 * context, and view models come from the factory that DefaultViewModelFactories returns.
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



/**
 * Base class that adds Hilt injection to {@link DataSourceEditorFragment}.
 */
public abstract class AndroidXHiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once from super.getContext() by createComponentManager; later calls keep this first
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager2 sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so a repeated onAttach does not inject the fields again.
     */
    private boolean injected = false;
    /**
     * True when the library flag reports the context fix disabled; getContext then keeps returning
     * the wrapper after super.getContext() becomes null.
     */
    private boolean contextValid;

    /**
     * Package-private, so only classes in app.injection can extend this base.
     */
    AndroidXHiltFragment() {
    }

    /**
     * If there is no ComponentContext, creates a new one.
     */
    private void createComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded together with the wrapper, from the same base context.
            contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the base context is gone, the fragment reports no context unless contextValid is
        // set.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        createComponentManager();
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
     * Returns a new manager on every call; getComponentManager2 calls it at most once and caches
     * the result.
     */
    protected FragmentComponentManager getComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once.
     */
    protected void ensureContext() {
        if (injected) {
            return;
        }
        // Marked first; the cast below throws ClassCastException if this object is not a
        // DataSourceEditorFragment.
        injected = true;
        ((FragmentInjector) generatedComponent()).inject((DataSourceEditorFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager2().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager2() {
        if (componentManager == null) {
            Object localComponentManager;
            localComponentManager = componentManagerLock;
            synchronized (localComponentManager) {
                // Rechecked under the lock so two threads that both saw null do not build two
                // managers.
                if (componentManager == null) {
                    componentManager = getComponentManager();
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

        // Runs after the activity check, so the wrapper created on the first attach is what later
        // attaches compare against.
        createComponentManager();
        ensureContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        // Same setup as the Activity overload, but without the same-activity check.
        ensureContext();
    }
}

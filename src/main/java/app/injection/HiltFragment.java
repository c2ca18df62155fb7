package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragments.DialogRequest;

import f6.f_2;

import h6.b_2;

/**
 * Base class that adds Hilt injection to {@link SpotLayersSettingsFragment}.
 */
public abstract class HiltFragment extends DialogRequest implements b_2 {

    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Records whether the base context was valid when the wrapper was created. B() reads it once
     * super.B() is null.
     */
    private boolean contextValid;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Creates the context wrapper only once, on first use. Later calls keep the existing wrapper.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.B(), this);
            contextValid = b6.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Returns null only when there is no base context and none was recorded as valid.
        if (super.B() == null && !contextValid) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.V_2.c_2 C() {
        return e6.a_2.a(this, super.C());
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.L0(savedInstanceState);
        // Returns a clone of the parent's inflater bound to the context from f_2.c, leaving the
        // parent's inflater unchanged.
        return cachedInflater.cloneInContext(f_2.c(cachedInflater, this));
    }

    /**
     * Each direct call builds a new instance. getComponentManager calls it at most once.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so repeated attach calls or a re-entrant call skip it.
        injected = true;
        ((ComponentInjector) f()).inject((SpotLayersSettingsFragment) h6.d_2.a(this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    /**
     * Double-checked locking over a volatile field ensures that only one instance is created and
     * that it is fully visible to other threads.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            Object localComponentManager;
            localComponentManager = componentManagerLock;
            synchronized (localComponentManager) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // The component context must be unset or belong to the same activity
        h6.c_2.c(
                componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        // This overload checks for a reattach to a different activity. Both overloads set up the
        // context before injecting.
        ensureContext();
        inject();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        ensureContext();
        inject();
    }
}

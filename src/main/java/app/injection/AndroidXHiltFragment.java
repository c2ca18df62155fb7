package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import f6.f_2;

import h6.b_2;

/**
 * Base class that adds Hilt injection to {@link DataSourceEditorFragment}.
 */
public abstract class AndroidXHiltFragment extends androidx.fragment.app.n_2 implements b_2 {

    private ContextWrapper componentContext;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This flag guards ensureContext, so injection runs at most once even though both attach
     * overloads call it.
     */
    private boolean injected = false;
    private boolean contextValid;

    AndroidXHiltFragment() {
    }

    /**
     * If there is no ComponentContext, creates a new one.
     */
    private void createComponentManager() {
        if (componentContext == null) {
            componentContext = f_2.b(super.B(), this);
            contextValid = b6.a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Returns null only when there is no base context and none was recorded as valid.
        // Otherwise it returns the wrapper, creating it on first use.
        if (super.B() == null && !contextValid) {
            return null;
        }
        createComponentManager();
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
     * Each direct call builds a new instance. getComponentManager2 calls it at most once.
     */
    protected f_2 getComponentManager() {
        return new f_2(this);
    }

    /**
     * Injects this fragment once.
     */
    protected void ensureContext() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a repeated attach call skips the injection.
        injected = true;
        ((FragmentInjector) f()).inject((DataSourceEditorFragment) h6.d_2.a(this));
    }

    @Override
    public final Object f() {
        return getComponentManager2().f();
    }

    /**
     * Double-checked locking. Because the field is volatile, a thread that reads it as non-null
     * sees a fully built instance, and the lock ensures only one is created.
     */
    public final f_2 getComponentManager2() {
        if (componentManager == null) {
            Object localComponentManager;
            localComponentManager = componentManagerLock;
            synchronized (localComponentManager) {
                if (componentManager == null) {
                    componentManager = getComponentManager();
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

        // Both attach paths create the context wrapper before injecting. This path also checks
        // that the fragment was not reattached to a different activity.
        createComponentManager();
        ensureContext();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        createComponentManager();
        ensureContext();
    }
}

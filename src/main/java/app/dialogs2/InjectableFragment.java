package app.dialogs2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import cs.android.imr.ui.dialogs.ServerInfoDialog;

import f6.f_2;
import h6.b_2;
import h6.c_2;
import h6.d_2;

/**
 * Base dialog whose fields are injected once it is attached. The component from f() is cast to
 * ServerInfoDialogMembersInjector, so the subclass must be a ServerInfoDialog.
 */
public abstract class InjectableFragment extends BaseDialogFragment implements b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag makes sure injection runs only once.
        if (!injected) {
            // The flag is set before the injection call, so a failed injection is not retried.
            injected = true;
            ((ServerInfoDialogMembersInjector) f()).injectServerInfoDialog((ServerInfoDialog) d_2.a(this));
        }
    }

    private ContextWrapper baseContext;

    private boolean baseContextReady;

    @Override
    public Context getContext() {
        // With no host context and baseContextReady still false there is nothing to wrap, so null
        // is returned.
        if (super.getContext() == null && !this.baseContextReady) {
            return null;
        }
        // Past the null check the wrapper is returned, even after detach once baseContextReady is
        // true.
        ensureBaseContext();
        return this.baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e6.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureBaseContext() {
        // The wrapper is built only once. Later attaches reuse it, which is why onAttach(Activity)
        // checks the activity.
        if (this.baseContext == null) {
            this.baseContext = f_2.b(super.getContext(), this);
            this.baseContextReady = b6.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = this.createComponentManager();
            }
        }
        return this.componentManager;
    }

    private volatile f_2 componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes. A later attach must use the activity the existing
        // wrapper was built from.
        final boolean condition = (this.baseContext == null) || (f_2.d(this.baseContext) == activity);
        c_2.c(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        this.injectIfNeeded();
    }

}

package app.dialogs2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import cs.android.imr.ui.dialogs.NameInputDialog;

import f6.f_2;
import h6.b_2;
import h6.c_2;
import h6.d_2;

/**
 * Same as InjectableFragment, but the subclass must be a NameInputDialog because of the cast in
 * injectIfNeeded.
 */
public abstract class InjectableDialogFragment extends BaseDialogFragment implements b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    protected void injectIfNeeded() {
        // Guards against a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((NameInputDialogMembersInjector) f()).injectNameInputDialog((NameInputDialog) d_2.a(this));
        }
    }

    private ContextWrapper baseContext;

    private boolean baseContextReady;

    @Override
    public Context getContext() {
        // Returns null only when no host context exists and baseContextReady was never set.
        if (super.getContext() == null && !this.baseContextReady) {
            return null;
        }
        ensureBaseContext();
        return this.baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e6.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureBaseContext() {
        // The first non-null wrapper is kept for the life of this instance.
        if (this.baseContext == null) {
            this.baseContext = f_2.b(super.getContext(), this);
            this.baseContextReady = b6.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from f_2.c rather than the bare host inflater context.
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
        // The volatile field plus the lock ensure createComponentManager runs at most once.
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
        // A reattach to a different activity fails this check instead of reusing the old wrapper.
        final boolean condition = (this.baseContext == null) || (f_2.d(this.baseContext) == activity);
        c_2.c(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        this.injectIfNeeded();
    }

}

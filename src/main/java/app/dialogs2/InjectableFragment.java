package app.dialogs2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import cs.android.imr.ui.dialogs.ServerInfoDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base dialog whose fields are injected once it is attached. The component from f() is cast to
 * ServerInfoDialogMembersInjector, so the subclass must be a ServerInfoDialog.
 */
public abstract class InjectableFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private boolean injected = false;
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag makes sure injection runs only once.
        if (!injected) {
            // The flag is set before the injection call, so a failed injection is not retried.
            injected = true;
            ((ServerInfoDialogMembersInjector) generatedComponent()).injectServerInfoDialog((ServerInfoDialog) UnsafeCasts.unsafeCast(this));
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureBaseContext() {
        // The wrapper is built only once. Later attaches reuse it, which is why onAttach(Activity)
        // checks the activity.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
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

    private volatile FragmentComponentManager componentManager;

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
        final boolean condition = (this.baseContext == null) || (FragmentComponentManager.findActivity(this.baseContext) == activity);
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        this.injectIfNeeded();
    }

}

package app.dialogs2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import cs.android.imr.ui.dialogs.NameInputDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same as InjectableFragment, but the subclass must be a NameInputDialog because of the cast in
 * injectIfNeeded.
 */
public abstract class InjectableDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private boolean injected = false;
    protected void injectIfNeeded() {
        // Guards against a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((NameInputDialogMembersInjector) generatedComponent()).injectNameInputDialog((NameInputDialog) UnsafeCasts.unsafeCast(this));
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureBaseContext() {
        // The first non-null wrapper is kept for the life of this instance.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from createContextWrapper rather than the bare host inflater context.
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
        // The volatile field plus the lock ensure createComponentManager runs at most once.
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
        // A reattach to a different activity fails this check instead of reusing the old wrapper.
        final boolean condition = (this.baseContext == null) || (FragmentComponentManager.findActivity(this.baseContext) == activity);
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        this.injectIfNeeded();
    }

}

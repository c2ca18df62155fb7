/*
 * Integrates PttInputSettingsFragment, a preference fragment, with Hilt. When it attaches, it
 * builds a ContextWrapper around the host context that knows this fragment's component, then
 * injects the fragment once through a lazily created FragmentComponentManager. The same wrapping
 * backs getContext and the inflater from onGetLayoutInflater, so views and callers resolve
 * dependencies through this fragment. The default ViewModel factory goes through Hilt as well. The
 * wrapper, its disable flag, the manager and the injected flag are shared, and onAttach must run
 * before injection.
 */
package cs.android.imr.ui.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cs.android.imr.ui.common.fragments.AbstractPreferenceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.injection.PttInputSettingsInjector;

public abstract class Hilt_PttInputSettingsFragment extends AbstractPreferenceFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Made once and reused; onAttach(Activity) checks that its activity matches the new host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the base context when the wrapper is created. Before that it stays false, so
   * getContext returns null whenever the base context is null.
   */
  private boolean disableContextWrapper;

  /**
   * Volatile so the lock-free first read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to one run although both onAttach overloads call it.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only while super.getContext() is null and wrapping is not disabled. Otherwise the
    // wrapper is created lazily and reused.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  private void initContextWrapper() {
    // Later calls leave an existing wrapper in place, even if the base context differs.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory falls back to the base class factory passed here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater $result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper built on itself, giving inflated views access to this
    // fragment's component.
    return $result.cloneInContext(FragmentComponentManager.createContextWrapper($result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked: no locking after creation, and the inner test keeps concurrent first calls
    // to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marking before injecting makes re-entrant calls return immediately.
      injected = true;
      ((PttInputSettingsInjector) generatedComponent())
          .inject((PttInputSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on a first attach, with no wrapper yet, or on a re-attach to the same activity; a
    // wrapper from another activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper exists before injection runs, so getContext returns it to code run during
    // injection.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same sequence as the Activity overload, without the host comparison.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}

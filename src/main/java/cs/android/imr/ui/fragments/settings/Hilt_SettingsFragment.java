/*
 * Equips SettingsFragment, a preference fragment, with Hilt injection. Attaching wraps the host
 * context in a component-aware ContextWrapper, then injects the fragment once via a lazily created
 * FragmentComponentManager. That wrapped context is returned by getContext and cloned into the
 * inflater from onGetLayoutInflater, so lookups from views go through this fragment's component.
 * Hilt also supplies the default ViewModel factory. State kept between calls is the wrapper, its
 * disable flag, the manager and the injected flag. onAttach must come before injection.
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

import app.injection.SettingsFragmentInjector;

public abstract class Hilt_SettingsFragment extends AbstractPreferenceFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Built the first time it is needed and then reused; onAttach(Activity) checks it against the
   * new host activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context together with the wrapper's creation. Until then it is false, so a
   * null base context makes getContext return null.
   */
  private boolean disableContextWrapper;

  /**
   * Volatile so the unsynchronized first read never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures only one injection though both onAttach overloads call inject().
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null only while super.getContext() is null and wrapping is not disabled; any other call builds the
    // wrapper on demand and returns it.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  private void initContextWrapper() {
    // An existing wrapper is kept; later base contexts are not rewrapped.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class factory becomes the fallback for Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater $result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around itself so views it inflates see the fragment's
    // component.
    return $result.cloneInContext(FragmentComponentManager.createContextWrapper($result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists; the inner one prevents a second
    // manager when threads race.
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
      // The flag is set ahead of injection, so a nested call does nothing.
      injected = true;
      ((SettingsFragmentInjector) generatedComponent())
          .inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds for a first attach, when no wrapper exists yet, or a re-attach to the same activity; a
    // cached wrapper from a different activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injecting, so getContext already returns it while injection
    // runs.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Follows the Activity overload's steps but skips the same-host check.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}

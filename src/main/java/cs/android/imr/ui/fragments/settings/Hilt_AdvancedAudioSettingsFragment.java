/*
 * Adds Hilt injection to AdvancedAudioSettingsFragment, a preference fragment. On attach it wraps
 * the host context in a component-aware ContextWrapper and then injects the fragment once through
 * a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups made from them resolve through this fragment's component. The default
 * ViewModel factory is also routed through Hilt. The shared state is the cached wrapper, the
 * disable flag read alongside it, the manager and the injected flag. onAttach has to run first,
 * because it builds the wrapper before injecting.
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

import app.injection.AdvancedAudioSettingsInjector;

public abstract class Hilt_AdvancedAudioSettingsFragment extends AbstractPreferenceFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Built once by initContextWrapper and reused afterwards; onAttach(Activity) compares its
   * activity with the new host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context only when the wrapper is first built. Until then it is false, so
   * getContext returns null whenever the base context is null.
   */
  private boolean disableContextWrapper;

  /**
   * Volatile so the unlocked read in getComponentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the two onAttach overloads, or repeated attaches, inject only once.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null only while super.getContext() is null and wrapping is not disabled. Otherwise the wrapper is
    // built on first use and reused.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  private void initContextWrapper() {
    // Only the first call wraps a context; later calls keep the existing wrapper even if the base
    // context has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the base class factory as the one to fall back on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater $result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper around itself, so views inflated for this fragment see
    // its component.
    return $result.cloneInContext(FragmentComponentManager.createContextWrapper($result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check avoids the lock once a manager exists; the re-check under the lock keeps
    // racing threads from building two.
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
    // Set before injecting, so a re-entrant call returns immediately.
    if (!injected) {
      injected = true;
      ((AdvancedAudioSettingsInjector) generatedComponent())
          .inject((AdvancedAudioSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
    // activity. A cached wrapper tied to a different activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injection, so getContext already returns it while dependencies
    // are injected.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same steps for the Context overload, without the host-activity check.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}

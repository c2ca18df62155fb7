package cs.android.imr.ui.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.V_2;

import contextchecks.HiltContextCheck;

import cs.android.imr.ui.common.fragments.AbstractPreferenceFragment;

import componentmanagers.HiltComponentManager;

import componentsupport.ApplicationContextCast;
import componentsupport.GeneratedComponent;
import componentsupport.Preconditions;

import viewmodelfactories.HiltViewModelFactory;

import app.injection.MapSettingsInjector;

/**
 * Base for MapSettingsFragment. It wraps the base context once, injects a single time from y0 or
 * z0, and routes view-model factory and inflater creation through the component manager.
 */
public abstract class Hilt_MapSettingsFragment extends AbstractPreferenceFragment implements
    GeneratedComponent {
  private ContextWrapper contextWrapper;

  private boolean disableContextWrapper;

  private volatile HiltComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context B() {
    // Returns null only when super.B() is null and wrapping is not disabled. Any other call
    // creates the wrapper if needed and returns it.
    if (super.B() == null && !disableContextWrapper) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  private void initContextWrapper() {
    // After the first call the wrapper is never rebuilt, so a changed base context is not picked
    // up.
    if (contextWrapper == null) {
      contextWrapper = HiltComponentManager.createContextWrapper(super.B(), this);
      disableContextWrapper = HiltContextCheck.isDisabled(super.B());
    }
  }

  @Override
  public V_2.c_2 C() {
    return HiltViewModelFactory.createFactory(this, super.C());
  }

  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    LayoutInflater $result = super.L0(savedInstanceState);
    // cloneInContext returns a new inflater, leaving the one from super unchanged.
    return $result.cloneInContext(HiltComponentManager.createLayoutInflaterContext($result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final HiltComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected HiltComponentManager createComponentManager() {
    return new HiltComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MapSettingsInjector) generatedComponent())
          .inject((MapSettingsFragment) ApplicationContextCast.cast(this));
    }
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    // Rejects a different activity once a wrapper exists; the wrapper is fixed after creation, so
    // reusing it there would hold the old one.
    Preconditions.check(contextWrapper == null || HiltComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    initContextWrapper();
    // Whichever of y0 or z0 runs, the injected flag keeps injection to one pass.
    inject();
  }
}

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

import app.injection.PttInputSettingsInjector;

/**
 * Base for PttInputSettingsFragment. It wraps the base context once, injects at most once from y0
 * or z0, and sends view-model factory and inflater creation through the component manager.
 */
public abstract class Hilt_PttInputSettingsFragment extends AbstractPreferenceFragment implements
    GeneratedComponent {
  private ContextWrapper contextWrapper;

  private boolean disableContextWrapper;

  private volatile HiltComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context B() {
    // Null is returned only while super.B() is null and wrapping is not disabled. Otherwise the
    // wrapper is created lazily and reused.
    if (super.B() == null && !disableContextWrapper) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  private void initContextWrapper() {
    // Created once. Later base-context changes do not replace this wrapper for the rest of the
    // instance's life.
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
    // The super inflater is cloned with the wrapped context, not modified, so other users of it
    // are unaffected.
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
      ((PttInputSettingsInjector) generatedComponent())
          .inject((PttInputSettingsFragment) ApplicationContextCast.cast(this));
    }
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    // Fails when an existing wrapper unwraps to another activity, since initContextWrapper will
    // not replace that wrapper.
    Preconditions.check(contextWrapper == null || HiltComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    initContextWrapper();
    // Either y0 or z0 may be the one that runs; the injected flag limits injection to one pass.
    inject();
  }
}

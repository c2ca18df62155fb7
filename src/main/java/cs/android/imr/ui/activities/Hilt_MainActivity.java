package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import activityinjectors.MainActivityInjector;

import componentmanagers.ActivityComponentManager;
import componentmanagers.DialogsEventBus;

import contextlisteners.ContextAvailableListener;

import componentsupport.ApplicationContextCast;
import componentsupport.GeneratedComponent;

/**
 * Base for MainActivity. It creates the component manager on first use, injects once, and keeps
 * the registration within onCreate and onDestroy.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponent {
    private DialogsEventBus registration;
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MainActivity() {
    registerContextListener();
  }

  // Injection runs as soon as a context becomes available.
  private void registerContextListener() {
    h0(new ContextAvailableListener() {
          @Override public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void setupRegistration() {
    // If the application is not a GeneratedComponent, registration is left null, which onDestroy
    // checks before unregistering.
    if (!(getApplication() instanceof GeneratedComponent)) return;
    registration = getComponentManager().getRegistration();
    if (registration.isAvailable()) registration.register(j());
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile read plus the synchronized re-check ensure only one manager is ever created for
    // this activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before inject runs, so later context callbacks skip it and a throwing inject
    // is not repeated.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent())
          .inject((MainActivity) ApplicationContextCast.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupRegistration();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (registration != null) registration.unregister();
  }
}

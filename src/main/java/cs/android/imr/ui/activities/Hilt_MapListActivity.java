package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import activityinjectors.MapListActivityInjector;

import componentmanagers.ActivityComponentManager;
import componentmanagers.DialogsEventBus;

import contextlisteners.ContextAvailableListener;

import componentsupport.ApplicationContextCast;
import componentsupport.GeneratedComponent;

/**
 * Base for MapListActivity. It makes the component manager lazily, injects a single time, and
 * registers in onCreate and unregisters in onDestroy.
 */
public abstract class Hilt_MapListActivity extends AppCompatActivity implements GeneratedComponent {
    private DialogsEventBus registration;
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MapListActivity() {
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
    // Returns early for a non-generated application, leaving registration null so onDestroy does
    // nothing.
    if (!(getApplication() instanceof GeneratedComponent)) return;
    registration = getComponentManager().getRegistration();
    if (registration.isAvailable()) registration.register(j());
  }

  public final ActivityComponentManager getComponentManager() {
    // Volatile field with a locked second check: concurrent first calls still yield one shared
    // manager.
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
    // Flipped before the inject call, so any further context callback is a no-op, even after a
    // failure.
    if (!injected) {
      injected = true;
      ((MapListActivityInjector) generatedComponent())
          .inject((MapListActivity) ApplicationContextCast.cast(this));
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

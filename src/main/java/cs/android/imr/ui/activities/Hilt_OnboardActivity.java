/*
 * Hooks OnboardActivity into Hilt. The constructor registers a listener that calls inject() once a
 * context exists, and inject() injects the activity a single time via the component from a lazily
 * built ActivityComponentManager. onCreate fetches the manager's SavedStateHandleHolder and
 * onDestroy clears it. The manager, the injected flag and the holder are kept between these calls.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.OnboardActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OnboardActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null when the application is not a GeneratedComponentManager, hence the null check in
     * onDestroy.
     */
    private SavedStateHandleHolder registration;
  /**
   * Volatile so an unsynchronized read in getComponentManager sees the fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if inject() is called again.
   */
  private boolean injected = false;

  Hilt_OnboardActivity() {
    registerContextListener();
  }

  // Injection runs as soon as a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void setupRegistration() {
    // Skips setup when the application cannot supply a component manager, leaving the holder null.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock after creation. The re-check inside the lock ensures only one
    // manager is ever assigned.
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
    // Flag set ahead of the inject call, so re-entry during injection is a no-op.
    if (!injected) {
      injected = true;
      ((OnboardActivityInjector) generatedComponent())
          .inject((OnboardActivity) UnsafeCasts.unsafeCast(this));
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
    // Null when setupRegistration bailed out in onCreate.
    if (registration != null) registration.clear();
  }
}

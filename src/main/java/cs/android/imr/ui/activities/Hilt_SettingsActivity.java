/*
 * Connects SettingsActivity to Hilt. A listener registered in the constructor runs inject() once a
 * context is available, and inject() injects the activity one time via the component held by a
 * lazily created ActivityComponentManager. onCreate links the manager's SavedStateHandleHolder,
 * and onDestroy clears it. The manager, the injected flag and the holder carry state across the
 * lifecycle.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.SettingsActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null if the application is not a GeneratedComponentManager; onDestroy relies on that check.
     */
    private SavedStateHandleHolder registration;
  /**
   * Volatile so readers outside the lock see a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Limits injection to a single run per activity instance.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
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
    // Returns early when the application is not a component manager, because no holder exists to
    // fetch.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check avoids locking after the first creation. The inner check under the lock
    // stops a waiting thread from creating a duplicate.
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
    // Marked before injecting, so a recursive call during injection does nothing.
    if (!injected) {
      injected = true;
      ((SettingsActivityInjector) generatedComponent())
          .inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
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
    // Null indicates setup was skipped in onCreate.
    if (registration != null) registration.clear();
  }
}

/*
 * Gives SetupConnectionActivity its Hilt injection. The constructor installs a context listener
 * that calls inject(), which injects the activity a single time through the component of a lazily
 * built ActivityComponentManager. onCreate attaches the manager's SavedStateHandleHolder when the
 * application manages components, and onDestroy clears it. The manager, the injected flag and the
 * holder are the shared state.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.SetupConnectionActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SetupConnectionActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null when the application is not a GeneratedComponentManager, which the null check in
     * onDestroy accounts for.
     */
    private SavedStateHandleHolder registration;
  /**
   * Volatile so the first unlocked read in getComponentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the component's inject method is called only once per instance.
   */
  private boolean injected = false;

  Hilt_SetupConnectionActivity() {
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
    // With no component-managing application there is no holder, so setup ends here and the field
    // stays null.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked creation: the lock is taken only while the field is null, and the re-check
    // keeps racing threads to one manager.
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
    // The flag is set before the injector runs, so re-entering inject() during injection returns
    // immediately.
    if (!injected) {
      injected = true;
      ((SetupConnectionActivityInjector) generatedComponent())
          .inject((SetupConnectionActivity) UnsafeCasts.unsafeCast(this));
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
    // Null when onCreate skipped the holder setup.
    if (registration != null) registration.clear();
  }
}

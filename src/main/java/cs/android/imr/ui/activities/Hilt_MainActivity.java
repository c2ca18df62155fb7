/*
 * Provides Hilt injection for MainActivity. A context listener added in the constructor triggers a
 * one-time inject(). inject() resolves the component through a lazily built
 * ActivityComponentManager. During onCreate the manager's SavedStateHandleHolder is attached, and
 * it is cleared again in onDestroy. The manager, the injected flag and the holder persist across
 * these lifecycle calls.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.MainActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Remains null when the application does not implement GeneratedComponentManager, so onDestroy
     * guards against null.
     */
    private SavedStateHandleHolder registration;
  /**
   * Volatile so a thread reading it outside the lock never sees a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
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
    // No holder can be obtained without a component-managing application, so the method returns
    // early.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked: the first test avoids the lock on later calls, and the second prevents two
    // managers when threads race.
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
    // The flag flips before injection, so a nested inject() call does nothing.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent())
          .inject((MainActivity) UnsafeCasts.unsafeCast(this));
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
    // Null if setup was skipped in onCreate.
    if (registration != null) registration.clear();
  }
}

/*
 * Supplies the Hilt dependency-injection plumbing that InCallActivity runs on. The constructor's
 * context listener calls inject(), which gets the component through generatedComponent() and the
 * lazily created ActivityComponentManager and injects the activity once. onCreate then ties the
 * manager's SavedStateHandleHolder to this activity, and onDestroy clears it. The manager, the
 * injected flag and the holder are the state shared across these calls.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.InCallActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InCallActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder registration;
  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_InCallActivity() {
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
    // Without a component-managing application there is no holder to fetch, so setup is skipped.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips locking once the manager exists; the inner check stops a thread that
    // waited on the lock from building a second one.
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
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection returns at once.
      injected = true;
      ((InCallActivityInjector) generatedComponent())
          .inject((InCallActivity) UnsafeCasts.unsafeCast(this));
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
    // Null here means setupRegistration returned early in onCreate.
    if (registration != null) registration.clear();
  }
}

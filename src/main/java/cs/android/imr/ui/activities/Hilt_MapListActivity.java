/*
 * Wires MapListActivity into Hilt. The context-available listener from the constructor calls
 * inject() once, and inject() reaches the component through a lazily made
 * ActivityComponentManager. onCreate attaches that manager's SavedStateHandleHolder when the
 * application manages components, and onDestroy clears it. The state shared between these steps is
 * the manager, the injected flag and the holder.
 */
package cs.android.imr.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.MapListActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MapListActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Left null when the application is not a GeneratedComponentManager; onDestroy therefore
     * checks for null before clearing.
     */
    private SavedStateHandleHolder registration;
  /**
   * Declared volatile so the lock-free first read in getComponentManager sees a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injector is invoked only once for this instance.
   */
  private boolean injected = false;

  Hilt_MapListActivity() {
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
    // An application that is not a component manager has no holder to provide, so nothing is
    // registered.
    if (!(getApplication() instanceof GeneratedComponentManager)) return;
    registration = getComponentManager().getSavedStateHandleHolder();
    if (registration.isInvalid()) registration.setExtras(getDefaultViewModelCreationExtras());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first null check avoids taking the lock on later calls. The second check, made under the
    // lock, keeps two racing threads from both creating a manager.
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
    // Setting the flag first means a call re-entering during injection returns immediately.
    if (!injected) {
      injected = true;
      ((MapListActivityInjector) generatedComponent())
          .inject((MapListActivity) UnsafeCasts.unsafeCast(this));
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
    // Stays null when onCreate skipped the holder setup.
    if (registration != null) registration.clear();
  }
}

package cs.android.imr;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ServiceInjector;

/**
 * volatile lets the unlocked check see a fully built manager; the locked recheck keeps two racing
 * threads from both creating one.
 */
public abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableService() {}

  // Lazily creates the component manager with double-checked locking
  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ServiceInjector) generatedComponent()).injectRadioService((RadioService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate(); the injected flag turns later calls into no-ops.
    inject();
    super.onCreate();
  }
}

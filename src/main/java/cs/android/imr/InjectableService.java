package cs.android.imr;

import android.app.Service;

import f6.h_2;

import h6.b_2;
import h6.d_2;

import app.di.ServiceInjector;

/**
 * volatile lets the unlocked check see a fully built manager; the locked recheck keeps two racing
 * threads from both creating one.
 */
public abstract class InjectableService extends Service implements b_2 {

  private volatile h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableService() {}

  // Lazily creates the component manager with double-checked locking
  public final h_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected h_2 createComponentManager() {
    return new h_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ServiceInjector) f()).injectRadioService((RadioService) d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate(); the injected flag turns later calls into no-ops.
    inject();
    super.onCreate();
  }
}

/*
 * Base Application that owns the app-wide dependency graph and fills the app's own fields once at
 * startup. The holder gets its component from a supplier that builds DaggerAppComponent around
 * this application's context. onCreate then runs injectMembers, which casts that component to
 * ApplicationInjector and hands it the ImrApp subclass.
 */
package app.di;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Application;

import cs.android.imr.ImrApp;



public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {

    private final ApplicationComponentManager componentHolder =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // ComponentApplication.this passes the application, not the anonymous
                    // supplier, as the context the module wraps.
                    return DaggerAppComponent.builder().appModule(new ApplicationContextModule(ComponentApplication.this)).build();
                }
            });

    private boolean injected = false;

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    protected void injectMembers() {
        if (!injected) {
            // The flag turns repeat calls into no-ops. UnsafeCasts.unsafeCast(this) is cast to ImrApp, so the
            // subclass must be ImrApp.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((ImrApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so the injected fields are already set when the base
        // Application's onCreate executes.
        injectMembers();
        super.onCreate();
    }
}

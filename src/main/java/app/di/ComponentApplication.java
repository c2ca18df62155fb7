package app.di;

import android.app.Application;

import cs.android.imr.ImrApp;

import f6.e_2;

import g6.a_2;

/**
 * The component is built inside componentHolder from a new module wrapping this application.
 * onCreate injects fields before super.onCreate() runs.
 */
public abstract class ComponentApplication extends Application implements h6.b_2 {

    private final f6.d_2 componentHolder =
            new f6.d_2(new e_2() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder().appModule(new a_2(ComponentApplication.this)).build();
                }
            });

    private boolean injected = false;

    public final f6.d_2 getComponentHolder() {
        return componentHolder;
    }

    protected void injectMembers() {
        if (!injected) {
            // The flag turns repeat calls into no-ops. h6.d_2.a(this) is cast to ImrApp, so the
            // subclass must be ImrApp.
            injected = true;
            ((ApplicationInjector) f()).inject((ImrApp) h6.d_2.a(this));
        }
    }

    @Override
    public final Object f() {
        return getComponentHolder().f();
    }

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }
}

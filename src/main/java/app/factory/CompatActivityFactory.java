/*
 * Turns the given Activity into an AppCompatActivity through UiFactory's asAppCompatActivity, so
 * DaggerAppComponent can inject it.
 */
package app.factory;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Static provider DaggerAppComponent calls for its AppCompatActivity.
 */
public final class CompatActivityFactory {
    private CompatActivityFactory() {
    }

    public static AppCompatActivity provideCompatActivity(Activity activity) {
        return UiFactory.INSTANCE.asAppCompatActivity(activity);
    }
}

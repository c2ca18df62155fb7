/*
 * Passes the activity to UiFactory.INSTANCE.getSupportFragmentManager2 and returns its result; the
 * private constructor keeps the class from being instantiated.
 */
package app.factory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Static provider DaggerAppComponent calls for its FragmentManager.
 */
public final class FragmentManagerFactory {
    private FragmentManagerFactory() {
    }

    public static FragmentManager provideFragmentManager(AppCompatActivity activity) {
        return UiFactory.INSTANCE.getSupportFragmentManager2(activity);
    }
}

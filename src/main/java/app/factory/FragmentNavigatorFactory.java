/*
 * Forwards the activity, the FragmentManager and the AppPreferences, in that order, to
 * UiFactory.INSTANCE.createPresenter and returns what it builds; the class holds no state.
 */
package app.factory;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import app.chat.FragmentNavigator;
import cs.android.imr.AppPreferences;

/**
 * Static provider DaggerAppComponent calls for its FragmentNavigator.
 */
public final class FragmentNavigatorFactory {
    private FragmentNavigatorFactory() {
    }

    public static FragmentNavigator provideFragmentNavigator(Activity activity, FragmentManager fragmentManager, AppPreferences navigationDefaults) {
        return UiFactory.INSTANCE.createPresenter(activity, fragmentManager, navigationDefaults);
    }
}

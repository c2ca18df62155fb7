package app.di;

import a6.a_2;

import app.activities.InCallActivityInjector;
import app.activities.MainActivityInjector;
import app.activities.MapListActivityInjector;
import app.activities.OnboardActivityInjector;
import app.activities.SettingsActivityInjector;
import app.activities.SetupConnectionActivityInjector;

/**
 * Extended by ActivityComponentImpl. A new activity type needs its injector interface listed here
 * and an override there.
 */
public abstract class ActivityInjector implements InCallActivityInjector, MainActivityInjector, MapListActivityInjector, OnboardActivityInjector, SettingsActivityInjector, SetupConnectionActivityInjector, a_2, f6.f_2.a_2, h6.a_2 {

}

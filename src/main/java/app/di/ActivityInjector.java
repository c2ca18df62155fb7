/*
 * Abstract activity-level component type with no members of its own. It joins the six activity
 * inject contracts, Hilt's ActivityComponent, the entry point that supplies fragment component
 * builders, and GeneratedComponent. ActivityComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.activities.InCallActivityInjector;
import app.activities.MainActivityInjector;
import app.activities.MapListActivityInjector;
import app.activities.OnboardActivityInjector;
import app.activities.SettingsActivityInjector;
import app.activities.SetupConnectionActivityInjector;

public abstract class ActivityInjector implements InCallActivityInjector, MainActivityInjector, MapListActivityInjector, OnboardActivityInjector, SettingsActivityInjector, SetupConnectionActivityInjector, ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}

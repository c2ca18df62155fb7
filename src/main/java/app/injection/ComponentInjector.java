/*
 * HiltFragment casts its generated component to this type to inject a SpotLayersSettingsFragment.
 */
package app.injection;

public interface ComponentInjector {
    void inject(SpotLayersSettingsFragment target);
}

/*
 * AndroidXHiltFragment casts its generated component to this type to inject a
 * DataSourceEditorFragment.
 */
package app.injection;

public interface FragmentInjector {
    void inject(DataSourceEditorFragment target);
}

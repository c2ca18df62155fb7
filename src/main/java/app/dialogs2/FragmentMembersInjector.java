package app.dialogs2;

import cs.android.imr.ui.dialogs.NameColorDialog;

/**
 * Fills the injectable fields of one NameColorDialog instance.
 */
public interface FragmentMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectFragment(NameColorDialog nameColorDialog);
}

/*
 * Calls UiFactory.INSTANCE.createFragmentHelper with the given FragmentManager and returns its
 * result unchanged, keeping no state of its own.
 */
package app.factory;

import androidx.fragment.app.FragmentManager;
import app.dialog.DialogManager;

/**
 * Static provider DaggerAppComponent calls for its DialogManager.
 */
public final class DialogManagerFactory {
    private DialogManagerFactory() {
    }

    public static DialogManager provideDialogManager(FragmentManager fragmentManager) {
        return UiFactory.INSTANCE.createFragmentHelper(fragmentManager);
    }
}

package app.dialogs2;

import cs.android.imr.ui.dialogs.ColorPickerDialog;

/**
 * Fills the injectable fields of one ColorPickerDialog instance.
 */
public interface AlertMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectAlert(ColorPickerDialog colorPickerDialog);
}

package app.dialogs2;

/**
 * Fills the injectable fields of one TextInputDialog instance.
 */
public interface TextInputDialogMembersInjector {
    void injectTextInputDialog(TextInputDialog textInputDialog);
}

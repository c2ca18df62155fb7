package app.dialogs2;

/**
 * Fills the injectable fields of one InputDialogFragment instance.
 */
public interface InputDialogFragmentMembersInjector {
    void injectInputDialogFragment(InputDialogFragment inputDialogFragment);
}

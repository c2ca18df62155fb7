package app.dialogs2;

/**
 * Fills the injectable fields of one PasswordDialogFragment instance.
 */
public interface PasswordDialogFragmentMembersInjector {
    void injectPasswordDialogFragment(PasswordDialogFragment passwordDialogFragment);
}

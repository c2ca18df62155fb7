package app.dialogs2;

import app.dialogs.PromptDialogFragment;

/**
 * Fills the injectable fields of one PromptDialogFragment instance.
 */
public interface PromptDialogFragmentMembersInjector {
    void injectPromptDialogFragment(PromptDialogFragment promptDialogFragment);
}

package app.prompts;

import androidx.fragment.app.Fragment;

import app.dialog.DialogEventBus;

/**
 * A fragment the app component injects with the dialog event bus; it shows nothing of its own.
 */
public class PromptFragment extends Fragment {
    public DialogEventBus dialogsEventBus;
}

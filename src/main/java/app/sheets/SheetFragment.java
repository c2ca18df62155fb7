package app.sheets;

import androidx.fragment.app.Fragment;

import app.dialog.DialogEventBus;

/**
 * A fragment the app component injects with the dialog event bus; it shows nothing of its own.
 */
public class SheetFragment extends Fragment {
    public DialogEventBus dialogsEventBus;
}

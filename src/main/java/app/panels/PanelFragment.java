package app.panels;

import androidx.fragment.app.Fragment;

import app.dialog.DialogEventBus;

/**
 * A fragment the app component injects with the dialog event bus; it shows nothing of its own.
 */
public class PanelFragment extends Fragment {
    public DialogEventBus dialogsEventBus;
}

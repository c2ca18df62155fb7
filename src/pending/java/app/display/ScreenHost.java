package app.display;

import androidx.lifecycle.q;

/**
 * Any host of a screen must also hand out its ScreenViewModel.
 */
public interface ScreenHost extends q {
    ScreenViewModel  getViewModel();
}

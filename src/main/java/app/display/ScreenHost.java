/*
 * A LifecycleOwner that also exposes its ScreenViewModel through getViewModel.
 */
package app.display;

import androidx.lifecycle.LifecycleOwner;

public interface ScreenHost extends LifecycleOwner {
    ScreenViewModel  getViewModel();
}

package app.display;

import androidx.lifecycle.ViewModel;

/**
 * The view model a {@link ScreenHost} hands out.
 */
public class ScreenViewModel extends ViewModel {
}

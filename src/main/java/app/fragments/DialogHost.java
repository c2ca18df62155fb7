package app.fragments;

import android.view.ViewGroup;

/**
 * An activity that shows fragments in a container and a title above them.
 * (Smallest version written by the screens group; the dialogs group's version replaces it.)
 */
public interface DialogHost {
    ViewGroup getContainerView();

    default void updateTitle(String title) {}

    default void setTitle(String title) { updateTitle(title); }

    default void setToolbarTitle(String title) { updateTitle(title); }
}

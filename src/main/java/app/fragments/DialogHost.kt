package app.fragments

// Smallest version for the map group's build; the dialogs group owns this interface.
interface DialogHost {
    fun setToolbarTitle(title: String)
}

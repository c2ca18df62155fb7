package cs.android.imr.ui.common.fragments

// Smallest version for the map group's build; the mainscreen group owns this interface.
interface FragmentContainerWrapper {
    fun setTitle(title: String)
}

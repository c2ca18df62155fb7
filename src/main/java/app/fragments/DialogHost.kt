package app.fragments

/** The host activity of the fragments: the same interface as FragmentContainerWrapper. */
typealias DialogHost = cs.android.imr.ui.common.fragments.FragmentContainerWrapper

package host

/** A fragment shown under a tab of the main screen. */
interface FragmentPage {
    /** The tab to select, or a negative number to hide the tabs. */
    fun pageIndex(): Int
}

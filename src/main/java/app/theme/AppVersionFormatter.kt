package app.theme

// Smallest version for the map group's build; the dialogs group owns this class.
object AppVersionFormatter {
    fun resolveTheme(actionBar: Boolean): Int =
        if (actionBar) androidx.appcompat.R.style.Theme_AppCompat_DayNight else androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar
}

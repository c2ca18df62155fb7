package app.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

/**
 * Provides common functionality for all preferences, specifically:
 *  - reading and writing shared preferences
 *  - detecting when preferences are changed
 */
abstract class SharedPreferencesDelegate(protected val context: Context, private val fileName: String, private val version: Int) {

    // The android resources system used by the context.
    protected var resources: Resources = context.resources
        private set

    /**
     * Init persistent settings.
     */
    protected abstract fun initPreferences()

    // Used to detect preference changes
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { onKeyChanged(it) }
    }

    /**
     * Called when a property has been changed
     */
    protected abstract fun onKeyChanged(key: String)

    // the android shared-preferences used by this class
    private val preferences: SharedPreferences

    companion object {
        private val TAG = SharedPreferencesDelegate::class.java.simpleName
    }

    init {
        // This runs before preferences is assigned and before subclass properties are initialized,
        // so initPreferences must not use this class's getters or putters.
        initPreferences()

        preferences = context
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)

        // SharedPreferences holds listeners weakly. Keeping the listener in a field keeps it
        // reachable for this object's lifetime.
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getString2(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? {
        return preferences.getStringSet(key, defaultValue)
    }

    /**
     * Put a String set under the given preference key.
     *
     * @param key Key
     * @param value Value
     */
    fun putStringSet2(key: String, value: Set<String>?) {
        // apply() updates the in-memory values at once and writes to disk later, so getters see
        // the new value right away.
        preferences.edit().putStringSet(key, value).apply()
        // Called directly as well as through the listener, so onKeyChanged can run twice for one
        // write that changes the value.
        onKeyChanged(key)
    }

    /**
     * Put an Int under the given preference key.
     *
     * @param key   Key
     * @param value Value
     */
    fun putInt2(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
        onKeyChanged(key)
    }

    fun putBoolean2(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
        onKeyChanged(key)
    }

    fun putString2(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
        onKeyChanged(key)
    }
}

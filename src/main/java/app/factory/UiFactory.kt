/*
 * Builds the pieces a fragment-based screen needs. The activity's support FragmentManager and the
 * AppPreferences instance fetched here are the inputs that createPresenter and
 * createFragmentHelper pass into the objects they construct.
 */
package app.factory

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.chat.FragmentNavigator
import app.dialog.DialogManager
import cs.android.imr.AppPreferences

/**
 * Factory responsible for constructing common building blocks for Fragment based setups.
 */
object UiFactory {

    // Convenience helpers
    fun asAppCompatActivity(activity: Activity): AppCompatActivity = activity as AppCompatActivity

    fun getSupportFragmentManager2(activity: AppCompatActivity): FragmentManager = activity.supportFragmentManager

    fun getAppPreferences() = AppPreferences.getInstance()

    /**
     * All three arguments are passed, unchanged and in order, to the FragmentNavigator
     * constructor.
     */
    fun createPresenter(activity: Activity, fragmentManager: FragmentManager, appPreferences: AppPreferences): FragmentNavigator =
        FragmentNavigator(activity, fragmentManager, appPreferences)

    fun createFragmentHelper(fragmentManager: FragmentManager): DialogManager = DialogManager(fragmentManager)
}

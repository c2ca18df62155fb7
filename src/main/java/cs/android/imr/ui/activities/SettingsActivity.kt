package cs.android.imr.ui.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.theme.AppVersionFormatter
import app.ui.binding.FramedContainerBinding
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import app.fragments.FragmentSwitcher
import cs.android.imr.ui.fragments.settings.SettingsFragment

class SettingsActivity : Hilt_SettingsActivity(), FragmentContainerWrapper {
    private lateinit var fragmentHelper: FragmentSwitcher
    private lateinit var binding: FramedContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the inflated layout.
        setTheme(AppVersionFormatter.resolveTheme(true))
        super.onCreate(savedInstanceState)

        binding = FramedContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentHelper = FragmentSwitcher(this, this, supportFragmentManager)

        // SettingsFragment, tagged "settings", is added only when getFragments() returns an empty
        // collection. Otherwise the existing fragments are left in place.
        if (supportFragmentManager.fragments.size == 0) {
            fragmentHelper.replaceFragment(SettingsFragment.newInstance(), "settings")
        }
    }

    override fun updateTitle(title: String) {
        // The action bar may be null, in which case both calls are skipped. The second line is cleared to an
        // empty string.
        supportActionBar?.setTitle(title)
        supportActionBar?.setSubtitle("")
    }

    override fun setFragmentCallback(fragment: Fragment, callback: (() -> Unit)?) {
    }

    override fun getContainerView(): ViewGroup {
        return binding.frame
    }

    override fun onFragmentTitleChanged(fragment: Fragment, newTitle: String) {
        updateTitle(newTitle)
    }
}

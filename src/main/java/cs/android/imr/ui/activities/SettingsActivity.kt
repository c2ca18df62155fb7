package cs.android.imr.ui.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.n_2
import app.theme.AppVersionFormatter
import app.ui.binding.FramedContainerBinding
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import app.fragments.FragmentSwitcher
import cs.android.imr.ui.fragments.settings.SettingsFragment

class SettingsActivity : BaseSettingsActivity(), FragmentContainerWrapper {
    private lateinit var fragmentHelper: FragmentSwitcher
    private lateinit var binding: FramedContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the inflated layout.
        setTheme(AppVersionFormatter.resolveTheme(true))
        super.onCreate(savedInstanceState)

        binding = FramedContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentHelper = FragmentSwitcher(this, this, supportFragmentManager)

        // SettingsFragment, tagged "settings", is added only when x0() returns an empty
        // collection. Otherwise the existing fragments are left in place.
        if (supportFragmentManager.x0().size == 0) {
            fragmentHelper.replaceFragment(SettingsFragment.newInstance(), "settings")
        }
    }

    override fun updateTitle(title: String) {
        // J0() may be null, in which case both calls are skipped. The second line is cleared to an
        // empty string.
        J0()?.x(title)
        J0()?.w("")
    }

    override fun setFragmentCallback(fragment: n_2, callback: Q6.a_2?) {
    }

    override fun getContainerView(): ViewGroup {
        return binding.frameContent
    }

    override fun onFragmentTitleChanged(fragment: n_2, newTitle: String) {
        updateTitle(newTitle)
    }
}

/*
 * Lets the user pick a theme mode from three radio options plus a free-text dropdown value, then
 * saves and applies the choice on confirm. onCreateView registers the radio listener before
 * restoreSelection checks the stored theme, so the input field's visibility follows the restored
 * option. It then fills the dropdown from resources and sets it to the current setting. The
 * dynamic option is hidden when DynamicThemeSupport reports it unavailable. Confirming calls
 * saveSelection, which maps the checked radio to a mode string, stores it with the dropdown text
 * and then applies it; cancelling only dismisses.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.dialog.BaseDialogFragment
import app.theme.DynamicThemeSupport
import app.ui.binding.RadioFormBinding
import app.theme.AppVersionFormatter
import cs.android.imr.AppPreferences
import cs.android.imr.R

class ThemePickerDialogFragment : BaseDialogFragment() {

    companion object {
        fun create(): ThemePickerDialogFragment {
            return ThemePickerDialogFragment()
        }
    }

    private lateinit var dialogBinding: RadioFormBinding

    /**
     * The mode and the dropdown text are saved first, and only then is the mode applied.
     */
    private fun saveSelection() {
        val selectedMode = modeForCheckedId(dialogBinding.radioGroup.checkedRadioButtonId)

        AppVersionFormatter.saveSetting(selectedMode, dialogBinding.autoCompleteField.text.toString())
        AppVersionFormatter.applySetting(selectedMode)
    }

    // Maps a radio button id to its theme mode
    private fun modeForCheckedId(checkedId: Int): String {
        // Any other id, including optionThirdRadio's id or -1 when nothing is checked, maps to
        // "nomad".
        return when (checkedId) {
            dialogBinding.optionNoRadio.id -> "green"
            dialogBinding.optionYesRadio.id -> "dynamic"
            else -> "nomad"
        }
    }

    private fun restoreSelection() {
        // Any stored value other than "green" or "dynamic" selects the third radio, mirroring the
        // else branch of modeForCheckedId.
        val selectedMode = AppPreferences.keys.getInstance().getAppTheme()
        val checkedRadioButtonId = when (selectedMode)  {
            "green" -> dialogBinding.optionNoRadio.id
            "dynamic" -> dialogBinding.optionYesRadio.id
            else -> dialogBinding.optionThirdRadio.id
        }

        dialogBinding.radioGroup.check(checkedRadioButtonId)
        // Hide input layout when the initial selection is a preset option
        if (selectedMode in AppVersionFormatter.getOptions()) {
            dialogBinding.inputLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = RadioFormBinding.inflate(inflater)
        dialogBinding.also {
            it.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val selectedMode = modeForCheckedId(checkedId)
                // Show/hide input layout based on selection
                it.inputLayout.visibility = if (selectedMode in AppVersionFormatter.getOptions()) View.GONE else View.VISIBLE
            }

            restoreSelection()

            // Set up AutoCompleteTextView options
            val adapter = ArrayAdapter.createFromResource(requireContext(), R.array.dropdown_options, R.layout.dropdown_item)
            dialogBinding.autoCompleteField.setAdapter(adapter)
            val applied = AppVersionFormatter.getCurrentSetting()
            // Passing false keeps the dropdown from filtering or popping up its list for this
            // programmatic text.
            dialogBinding.autoCompleteField.setText(applied, false)

            // Only the visibility changes here; a stored "dynamic" setting has already checked
            // this now hidden button in restoreSelection.
            if (!DynamicThemeSupport.isAvailable()) {
                it.optionYesRadio.visibility = View.GONE
            }

            // Set up button click listeners
            it.firstButton.setOnClickListener { onNegativeClicked() }
            it.secondButton.setOnClickListener { onPositiveClicked() }

        }

        return dialogBinding.root
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dismiss()
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        saveSelection()
        dismiss()
    }
}

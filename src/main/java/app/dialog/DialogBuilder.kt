/*
 * Fluent builder that collects dialog settings into one Bundle under the keys BaseDialogFragment
 * reads. build then hands that bundle to the fragment class chosen by DialogType. Each setter
 * writes one key and returns the builder for chaining. A key that is never set stays absent, so
 * the fragment shows no message, leaves that button's caption and handler unset, or keeps its
 * default cancel behaviour.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import app.dialogs.ConfirmDialog
import app.dialogs.PromptDialogFragment
import app.dialogs2.InputDialogFragment

class DialogBuilder(
  private val context: Context,
  private val dialogType: DialogType
) {

  /**
   * All setters write into this bundle. Calling a setter again overwrites the earlier value for
   * its key.
   */
  private val arguments = Bundle()

  fun setDismissible(dismissible : Boolean) : DialogBuilder {
    arguments.putBoolean("ARG_DISMISSIBLE", dismissible)
    return this
  }

  fun setMessage(text : String) : DialogBuilder {
    arguments.putString("ARG_MESSAGE",text)
    return this
  }

  fun setInputType(inputType : Int) : DialogBuilder {
    arguments.putInt("ARG_INPUT_TYPE", inputType)
    return this
  }

  fun setNegativeButtonRes(@StringRes captionResource : Int) : DialogBuilder {
    // The resource is resolved to text now with the builder's context, so the fragment gets a
    // plain string either way.
    arguments.putString("ARG_NEGATIVE_BUTTON_CAPTION",context.getString(captionResource))
    return this
  }

  fun setNegativeButton(text : String) : DialogBuilder {
    arguments.putString("ARG_NEGATIVE_BUTTON_CAPTION",text)
    return this
  }

  fun setPositiveButtonRes(@StringRes captionResource : Int) : DialogBuilder {
    arguments.putString("ARG_POSITIVE_BUTTON_CAPTION",context.getString(captionResource))
    return this
  }

  fun setPositiveButton(text : String) : DialogBuilder {
    arguments.putString("ARG_POSITIVE_BUTTON_CAPTION",text)
    return this
  }

  fun setTitle(text : String) : DialogBuilder {
    arguments.putString("ARG_TITLE", text)
    return this
  }

  fun build() : BaseDialogFragment {
    return when (dialogType) {
      DialogType.Alert -> ConfirmDialog.newInstance(arguments)
      DialogType.Prompt -> PromptDialogFragment.newInstance(arguments)
      // Unlike the other two types, the input dialog is created without a bundle and gets the
      // arguments afterwards.
      DialogType.Input -> InputDialogFragment.create().apply { setArguments(arguments) }
    }
  }

  companion object {

  }

  enum class DialogType {
    Alert,
    Prompt,
    Input
  }
}

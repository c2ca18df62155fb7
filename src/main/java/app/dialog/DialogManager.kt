/*
 * Shows one dialog fragment at a time under a fixed tag and remembers it, so it can be dismissed
 * or its id read later. currentDialog lives in the companion object, so every DialogManager
 * instance shares it. The init block adopts a dialog the fragment manager already holds under that
 * tag, such as one it recreated.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Helper class to manage dialogs
 */
@Suppress("MemberVisibilityCanBePrivate")
class DialogManager(private val fragmentManager: FragmentManager) {

  init {
    val fDialog = fragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")
    if (fDialog != null && DialogFragment::class.java.isAssignableFrom(fDialog.javaClass)) {
      currentDialog = fDialog as DialogFragment
    }
  }

  private fun putDialogId(dialog: DialogFragment, id : String) {
    val arguments : Bundle? = if (dialog.arguments != null) {
      dialog.arguments
    } else {
      Bundle(1)
    }
    // The id is kept in the dialog's own arguments, so it stays with the fragment when the
    // fragment is recreated.
    arguments!!.putString("ARGUMENT_DIALOG_ID",id)
    dialog.arguments = arguments
  }

  /**
   * commit is asynchronous, so currentDialog is set before the fragment is actually added.
   */
  private fun showFragment(fragment: DialogFragment) {
    fragmentManager.beginTransaction()
      .add(fragment, "DIALOG_FRAGMENT_TAG")
      .commit()
    currentDialog = fragment
  }

  fun dismiss() {
    if (currentDialog != null) {
      currentDialog!!.dismiss()
    }
    currentDialog = null
  }

  fun getDialogId() : String? {
    val dialog = currentDialog
    if (dialog != null && dialog.arguments != null && dialog.requireArguments().containsKey("ARGUMENT_DIALOG_ID")) {
      return dialog.requireArguments().getString("ARGUMENT_DIALOG_ID")
    }
    // Returns an empty string, not null, when no dialog is tracked or the tracked dialog has no
    // id.
    return ""
  }

  fun show(dialog: DialogFragment, id: String) {
    // Any tracked dialog is dismissed first, so showing a new one replaces the old one.
    dismiss()
    putDialogId(dialog,id)
    showFragment(dialog)
  }

  companion object {
    private var currentDialog : DialogFragment? = null
  }
}

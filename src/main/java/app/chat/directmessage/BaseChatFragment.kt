package app.chat.directmessage

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/** Base of the direct-message screens: a progress dialog shown while a chat opens. */
abstract class BaseChatFragment : BaseFragment() {
    private var progressDialog: ProgressDialog? = null

    fun getProgressDialog(): ProgressDialog =
        progressDialog ?: ProgressDialog(requireContext()).also { progressDialog = it }

    // The dialog goes once the screen is left, e.g. for the chat it was opening.
    override fun onStop() {
        super.onStop()
        progressDialog?.dismiss()
    }
}

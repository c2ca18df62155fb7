/*
 * A prompt dialog whose two buttons post a PromptDialogEvent, carrying NEGATIVE or POSITIVE, to
 * the injected DialogEventBus. Each post happens after the base class has handled the click.
 */
package app.dialogs

import android.os.Bundle
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogEventBus
import app.dialogs2.InjectedDialogFragment
import app.di.FragmentComponent
import prompt.PromptDialogEvent

/**
 * Yes/no prompt built by DialogBuilder; each button posts a PromptDialogEvent.
 */
class PromptDialogFragment : InjectedDialogFragment() {
    /**
     * injectPromptFragment fills this during the first attach. A click handled before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogsEventBus: DialogEventBus

    companion object {
        fun newInstance(arguments: Bundle) = PromptDialogFragment().apply { setArguments(arguments) }
    }

    override fun inject(component: Any) =
        (component as FragmentComponent).injectPromptFragment(this)

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(PromptDialogEvent(ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        dialogsEventBus.post(PromptDialogEvent(ButtonType.POSITIVE))
    }
}

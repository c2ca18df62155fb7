/*
 * Injects through FragmentComponent.injectPanelFragment. A subclass that is not a ConfirmDialog
 * fails the cast and throws.
 */
package app.dialogs

import app.di.FragmentComponent
import app.dialogs2.InjectedDialogFragment

abstract class BaseDialog : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as FragmentComponent).injectPanelFragment(this as ConfirmDialog)
}

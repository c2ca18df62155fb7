package app.dialogs

import app.dialogs2.ConfirmDialogMembersInjector
import app.dialogs2.InjectedDialogFragment

abstract class BaseDialog : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as ConfirmDialogMembersInjector).injectConfirmDialog(this as ConfirmDialog)
}

/*
 * Abstract dialog bases, each tying one concrete dialog class to one injector interface. inject
 * casts the given component to that interface and casts itself to the concrete dialog, then
 * returns whatever the injector method returns.
 */
package dialogsupport

import app.dialogs2.AlertMembersInjector
import app.dialogs2.DialogMembersInjector
import app.dialogs2.FragmentMembersInjector
import app.dialogs2.InjectedDialogFragment
import app.dialogs2.OptionsDialogMembersInjector
import cs.android.imr.ui.dialogs.ChannelPickerDialog
import cs.android.imr.ui.dialogs.ColorPickerDialog
import cs.android.imr.ui.dialogs.NameColorDialog
import cs.android.imr.ui.dialogs.ProfileEditDialog

abstract class BaseChannelPickerDialog : InjectedDialogFragment() {
    /**
     * Both casts throw ClassCastException unless the subclass is ChannelPickerDialog and the
     * component implements DialogMembersInjector. The other bases keep the same rule with their
     * own pair.
     */
    override fun inject(component: Any) = (component as DialogMembersInjector).injectDialog(this as ChannelPickerDialog)
}

abstract class BaseColorPickerDialog : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as AlertMembersInjector).injectAlert(this as ColorPickerDialog)
}

abstract class BaseNameColorDialog : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as FragmentMembersInjector).injectFragment(this as NameColorDialog)
}

abstract class BaseProfileEditDialog : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as OptionsDialogMembersInjector).injectOptionsDialog(this as ProfileEditDialog)
}

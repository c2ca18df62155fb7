/*
 * Ties each abstract dialog base to one concrete dialog type and one injector. inject() casts the
 * component to FragmentComponent or to a narrower injector interface, and casts the fragment to
 * the matching type. A subclass of any other type therefore fails with ClassCastException on its
 * first attach. The injector method need not match the dialog type; for example,
 * UserSettingsDialog is passed to injectProgressDialog and AvatarPickerDialog to injectFilePicker.
 */
package app.dialogs2

import app.di.FragmentComponent

import cs.android.imr.ui.dialogs.AvatarPickerDialog
import cs.android.imr.ui.dialogs.UserSettingsDialog

abstract class InjectedFragmentB : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as ListMembersInjector).injectList(this as CertificateDialog)
}

abstract class InjectedFragmentD : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as FragmentComponent).injectPasswordDialogFragment(this as PasswordDialogFragment)
}

abstract class InjectedFragmentE : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as FragmentComponent).injectInputDialogFragment(this as InputDialogFragment)
}

abstract class InjectedFragmentH : InjectedDialogFragment() {
    override fun inject(component: Any) = (component as PeerListMembersInjector).injectPeerList(this as PeerListFragment)
}

abstract class InjectedFragmentI : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as ProgressDialogMembersInjector).injectProgressDialog(this as UserSettingsDialog)
}

abstract class InjectedFragmentJ : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as FilePickerMembersInjector).injectFilePicker(this as AvatarPickerDialog)
}

abstract class InjectedFragmentK : InjectedDialogFragment() {
    override fun inject(component: Any) =
        (component as FragmentComponent).injectTextInputDialog(this as TextInputDialog)
}

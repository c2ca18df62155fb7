/*
 * Declares the fragment-scoped Hilt component as an abstract class. Besides Hilt's own fragment
 * component and view-model factory entry point, it implements each per-dialog injector interface,
 * so one component object can be cast to whichever injector a fragment base asks for. Each
 * abstract inject method takes a fragment of one type and fills that fragment's injected fields.
 * Dialog bases call these methods from their inject() override, which InjectedDialogFragment runs
 * once, on the first attach.
 */
package app.di;

import app.chat.directmessage.CertificateSelectFragment;
import app.chat.directmessage.ChannelTreeFragment;
import app.chat.directmessage.MapFragment;
import app.chat.directmessage.NewDirectMessageFragment;
import app.chat3.ChatFragment;
import app.chat3.ChatGalleryFragment;
import app.chat3.ChatListFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.PromptDialogFragment;
import app.dialogs2.AlertMembersInjector;
import app.dialogs2.DialogMembersInjector;
import app.dialogs2.FilePickerMembersInjector;
import app.dialogs2.FragmentMembersInjector;
import app.dialogs2.InputDialogFragment;
import app.dialogs2.ListMembersInjector;
import app.dialogs2.NameInputDialogMembersInjector;
import app.dialogs2.OptionsDialogMembersInjector;
import app.dialogs2.PasswordDialogFragment;
import app.dialogs2.PeerListMembersInjector;
import app.dialogs2.ProgressDialogMembersInjector;
import app.dialogs2.ServerInfoDialogMembersInjector;
import app.dialogs2.TextInputDialog;
import app.injection.AdvancedAudioSettingsInjector;
import app.injection.ComponentInjector;
import app.injection.FragmentInjector;
import app.injection.MapSettingsInjector;
import app.injection.PttInputSettingsInjector;
import app.injection.SettingsFragmentInjector;
import app.sheets.SheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: the injecting fragment bases cast Hilt's component to one of the
 * injector types it implements, or to this class for the fragments that have no own injector.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, SettingsFragmentInjector,
        FragmentInjector, ComponentInjector, AdvancedAudioSettingsInjector, MapSettingsInjector,
        PttInputSettingsInjector, NameInputDialogMembersInjector, ServerInfoDialogMembersInjector,
        AlertMembersInjector, DialogMembersInjector, FilePickerMembersInjector, FragmentMembersInjector,
        ListMembersInjector, OptionsDialogMembersInjector, PeerListMembersInjector,
        ProgressDialogMembersInjector {

    /**
     * PromptDialogFragment.inject calls this with the prompt being attached, which fills its event
     * bus.
     */
    public abstract void injectPromptFragment(PromptDialogFragment promptFragment);

    public abstract void injectChatFragment(ChatFragment chatFragment);

    public abstract void injectMapFragment(MapFragment mapFragment);

    /**
     * InjectedFragmentE.inject reaches this with itself cast to InputDialogFragment.
     */
    public abstract void injectInputDialogFragment(InputDialogFragment inputDialogFragment);

    public abstract void injectChatListFragment(ChatListFragment chatListFragment);

    public abstract void injectSheetFragment(SheetFragment sheetFragment);

    /**
     * BaseDialog.inject reaches this with itself cast to ConfirmDialog.
     */
    public abstract void injectPanelFragment(ConfirmDialog panelFragment);

    /**
     * InjectedFragmentD.inject reaches this with itself cast to PasswordDialogFragment.
     */
    public abstract void injectPasswordDialogFragment(PasswordDialogFragment passwordDialogFragment);

    /**
     * InjectedFragmentK.inject reaches this with itself cast to TextInputDialog.
     */
    public abstract void injectTextInputDialog(TextInputDialog textInputDialog);

    public abstract void injectChannelTreeFragment(ChannelTreeFragment channelTreeFragment);

    public abstract void injectNewDirectMessageFragment(NewDirectMessageFragment newDirectMessageFragment);

    public abstract void injectChatGalleryFragment(ChatGalleryFragment chatGalleryFragment);

    public abstract void injectCertificateSelectFragment(CertificateSelectFragment certificateSelectFragment);
}

/*
 * Static setters that fill the four @Inject fields of ChatListFragment. The ThemeHelper goes into
 * chatRepo, the ControlMessageHandler into tlsConnector and the FragmentNavigator into
 * screensNavigator.
 */
package app.chat3;

import app.chat.FragmentNavigator;
import app.control.ControlMessageHandler;
import app.dialog.DialogManager;
import app.user.ThemeHelper;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ChatListFieldInjector {
    private ChatListFieldInjector() {
    }

    public static void injectDialogManager(ChatListFragment instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectControlMessageHandler(ChatListFragment instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }

    public static void injectThemeHelper(ChatListFragment instance, ThemeHelper value) {
        instance.chatRepo = value;
    }

    public static void injectFragmentNavigator(ChatListFragment instance, FragmentNavigator value) {
        instance.screensNavigator = value;
    }
}

/*
 * Static setters that each write one injected field of a ChatFragment. The ThemeHelper goes into
 * chatRepo, the FragmentNavigator into screensNavigator and the ControlMessageHandler into
 * tlsConnector. Only chatViewModelFactory matches its type's name.
 */
package app.chat3;

import app.chat.FragmentNavigator;
import app.chat.viewmodel.ChatViewModelFactory;
import app.control.ControlMessageHandler;
import app.user.ThemeHelper;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ChatFragmentFieldInjector {
    private ChatFragmentFieldInjector() {
    }

    public static void injectThemeHelper(ChatFragment instance, ThemeHelper value) {
        instance.chatRepo = value;
    }

    public static void injectChatViewModelFactory(ChatFragment instance, ChatViewModelFactory value) {
        instance.chatViewModelFactory = value;
    }

    public static void injectFragmentNavigator(ChatFragment instance, FragmentNavigator value) {
        instance.screensNavigator = value;
    }

    public static void injectControlMessageHandler(ChatFragment instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }
}

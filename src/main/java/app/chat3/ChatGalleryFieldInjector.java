package app.chat3;

import app.chat.viewmodel.ChatViewModelFactory;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ChatGalleryFieldInjector {
    private ChatGalleryFieldInjector() {
    }

    public static void injectChatViewModelFactory(ChatGalleryFragment instance, ChatViewModelFactory value) {
        instance.chatViewModelFactory = value;
    }
}

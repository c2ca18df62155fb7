package app.chat.directmessage;

import app.chat.FragmentNavigator;
import app.dialog.DialogEventBus;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class NewDirectMessageFieldInjector {
    private NewDirectMessageFieldInjector() {
    }

    public static void injectFragmentNavigator(NewDirectMessageFragment instance, FragmentNavigator value) {
        instance.screensNavigator = value;
    }

    public static void injectDialogEventBus(NewDirectMessageFragment instance, DialogEventBus value) {
        instance.navigator = value;
    }
}

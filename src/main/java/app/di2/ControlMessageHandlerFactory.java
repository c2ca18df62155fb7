package app.di2;

import app.control.ControlMessageHandler;

/**
 * Static provider DaggerAppComponent calls for its ControlMessageHandler.
 */
public final class ControlMessageHandlerFactory {
    private ControlMessageHandlerFactory() {
    }

    public static ControlMessageHandler provideControlMessageHandler() {
        return new ControlMessageHandler();
    }
}

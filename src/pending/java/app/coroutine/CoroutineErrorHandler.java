package app.coroutine;

import app.events.ContextElement;
import app.events.DialogsEventBus;

import app.errors.ErrorHandler;

public final class CoroutineErrorHandler extends ContextElement implements ErrorHandler {

    private volatile Object _preHandler = this;

    public CoroutineErrorHandler() {
        // Passes ErrorHandler.KEY to the ContextElement base as this element's key.
        super(ErrorHandler.KEY);
    }

    @Override
    public void handleError(DialogsEventBus context, Throwable exception) {

    }
}

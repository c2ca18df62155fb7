/*
 * Coroutine context element stored under CoroutineExceptionHandler.Key, so a context that holds it
 * uses it as the handler for uncaught coroutine exceptions. handleException has an empty body, so
 * those exceptions are neither logged nor rethrown.
 */
package app.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler = this;

    public CoroutineErrorHandler() {
        // Passes CoroutineExceptionHandler.Key to the AbstractCoroutineContextElement base as this element's key.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {

    }
}

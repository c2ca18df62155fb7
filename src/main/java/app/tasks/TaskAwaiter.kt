/*
 * Lets a coroutine suspend until a Play services Task completes. It then returns the result,
 * rethrows the task's exception, or cancels the coroutine when the task was cancelled.
 */
package app.tasks

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task

private suspend fun <T> Task<T>.awaitInternal(cancellationToken: CancellationToken?): T {
    // Fast path
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        } else if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            return result
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Runnable::run) {
            val e = it.exception
            if (e == null) {
                if (it.isCanceled) {
                    // Cancelling the continuation makes the suspended caller receive a
                    // CancellationException.
                    cont.cancel()
                } else {
                    cont.resume(it.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        }
    }
}

/**
 * Awaits the completion of the task, throwing its exception if it failed
 * and a [CancellationException] if it was cancelled.
 */
suspend fun <T> Task<T>.await(): T {
    // Passes no cancellation token.
    return awaitInternal(null)
}

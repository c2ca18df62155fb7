/*
 * Helpers that complete a worker's settable future, with failure for the primary variant and retry
 * for the secondary. Each returns whether set succeeded. set returns false once the future is
 * already complete, so only the first call decides the result.
 */
package app.work

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

/**
 * Log tag with WorkManager's standard prefix.
 */
val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

fun isPrimaryConstrained(state: SettableFuture<ListenableWorker.Result>): Boolean {
    return isPrimaryConstraintMet(state)
}

fun isSecondaryConstrained(state: SettableFuture<ListenableWorker.Result>): Boolean {
    return isSecondaryConstraintMet(state)
}

// Completes the future with a worker result; returns whether the value was set.
private fun isPrimaryConstraintMet(state: SettableFuture<ListenableWorker.Result>): Boolean {
    return state.set(ListenableWorker.Result.failure())
}

/**
 * Same as the primary variant, but it asks WorkManager to retry the work.
 */
private fun isSecondaryConstraintMet(state: SettableFuture<ListenableWorker.Result>): Boolean {
    return state.set(ListenableWorker.Result.retry())
}

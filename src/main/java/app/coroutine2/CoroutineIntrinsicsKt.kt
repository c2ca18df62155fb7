/*
 * Starts suspend blocks directly on the calling thread without any dispatcher hop, using
 * kotlinx.coroutines internals, which is why the visibility checks are suppressed.
 * startUndispatchedCoroutine runs a block against a receiver and sends its outcome to a completion
 * continuation. invokeWithinScope runs a block as the body of a ScopeCoroutine and turns the
 * scope's final state into a return value, a thrown cause or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// 在当前线程中直接启动协程，不经过调度器
@InternalCoroutinesApi
public fun <R, T> (suspend R.() -> T).startUndispatchedCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's context elements are installed on this thread for the synchronous part
        // of the block, and the finally restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension is delivered to the completion as a failure instead
        // of reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, it resumes the completion itself later, so only an immediate result
    // is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// 在作用域协程中直接执行代码块，返回结果或挂起标记
@InternalCoroutinesApi
public fun <R, T> invokeWithinScope(
  scope: ScopeCoroutine<T>,
  receiver: R,
  block: suspend R.() -> T
): Any? {
  val result: Any? = try {
    block.startCoroutineUninterceptedOrReturn(receiver, scope)
  } catch (e: Throwable) {
    // Wrapping the failure lets makeCompletingOnce record it as the scope's exceptional state.
    CompletedExceptionally(e)
  }
  if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  val state = scope.makeCompletingOnce(result)
  // The scope still has unfinished children and resumes with its final state once they finish, so
  // the caller must suspend.
  if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
  if (state is CompletedExceptionally) throw (state.cause)
  return state.unboxState()
}

/*
 * Runs a dispatched coroutine continuation as a scheduler task. Subclasses supply the delegate
 * continuation and the state to deliver. run installs the coroutine's thread context and chooses
 * between a cancellation, an exception and a plain result. It then resumes the continuation once
 * with that outcome and restores the thread context afterwards. Any throwable escaping this
 * machinery is wrapped and reported to the coroutine's exception handler rather than thrown.
 */
package coroutines

import kotlinx.coroutines.internal.*
import kotlinx.coroutines.*
import kotlinx.coroutines.scheduling.Task as TaskBase
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : TaskBase(0L, false) {
    internal abstract val delegate: Continuation<T>
    internal abstract fun takeState(): Any?

    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    public open fun onCancellation(cause: CancellationException) {}

    final override fun run() {
        try {
            // The cast requires the delegate to be a DispatchedContinuation; any other type throws
            // ClassCastException, which the outer catch sends to handleFatalException.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val localValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = if (localValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, localValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                
                // In cancellable mode with no exception, an inactive job turns the resume into its
                // CancellationException. onCancellation runs first so the subclass can react.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Restore the thread context unless an undispatched completion still holds it.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, localValue)
                }
            }
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    /**
     * Wraps the error in CoroutinesInternalError and passes it, with the delegate's context, to
     * handleCoroutineException instead of rethrowing it.
     */
    public fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception)
        handleCoroutineException(delegate.context, reason)
    }
}

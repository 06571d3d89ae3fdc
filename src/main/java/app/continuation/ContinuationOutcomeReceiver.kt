/*
 * Adapts Android's callback-style OutcomeReceiver to a suspended coroutine. The first onResult or
 * onError resumes the continuation, and the inherited AtomicBoolean flips so any later call is
 * dropped. Without that guard, a second resume would throw.
 */
package app.continuation

import android.os.OutcomeReceiver

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * An [OutcomeReceiver] that resumes a [Continuation], at most, once.
 */
internal class ContinuationOutcomeReceiver<R, E: Throwable>(
    val continuation: Continuation<R>
): AtomicBoolean(false), OutcomeReceiver<R, E> {
    override fun onResult(value: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    /**
     * The flag shows whether an outcome has already been delivered.
     */
    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}

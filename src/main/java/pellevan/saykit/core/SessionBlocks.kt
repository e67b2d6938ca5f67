/*
 * The blocks work around one shared session.job. FlagCombiner joins a ready flag and an active
 * flag, ReadinessCollector starts or cancels the job as that result changes, ReadinessObserver
 * logs it, and SessionLoop counts time only while the job is active.
 */
package pellevan.saykit.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * The blocks that SessionScope runs. Each takes its captured values and a continuation, null at every call.
 */
class FlagCombiner(continuation: Continuation<*>?) : suspend (Boolean, Boolean) -> Any? {
    /**
     * A Boolean typed as Any?, so the collectors test running == true.
     */
    override suspend fun invoke(ready: Boolean, active: Boolean): Any? = ready && active
}

/** Starts the session's job when the combined flag turns true; cancels and clears it when false. */
class ReadinessCollector(
    private val flow: Flow<Any?>,
    private val session: SessionScope,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { running ->
        if (running == true) {
            // Built as a child of the scope's Job, so cancelling the scope cancels it; a repeated
            // true keeps the existing job.
            if (session.job == null) session.job = Job(session.scope.coroutineContext[Job])
        } else {
            session.job?.cancel()
            // Clearing after cancel makes the next true build a fresh job rather than keep a
            // cancelled one.
            session.job = null
        }
    }
}

/** Logs each change of the combined flag. */
class ReadinessObserver(
    private val flow: Flow<Any?>,
    private val session: SessionScope,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { running ->
        session.logger.log("[SessionScope][readiness] running=$running")
    }
}

/** Adds one second to the session's duration every second while its job is active. */
class SessionLoop(private val session: SessionScope, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(1.seconds)
            // The job is checked only as each second ends, so 2.5 s of activity adds 2 or 3 s
            // depending on where the ticks fall; a null duration starts from zero.
            if (session.job?.isActive == true) session.duration = (session.duration ?: Duration.ZERO) + 1.seconds
        }
    }
}

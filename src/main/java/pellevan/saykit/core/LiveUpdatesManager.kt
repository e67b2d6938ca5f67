/*
 * Runs two coroutines on services.scope from construction. One applies each emitted event through
 * LiveUpdatesEventCollector, and the other emits a tick to LiveUpdatesTickCollector after every
 * tickConfig.interval. The fields below are the state both share. LiveUpdatesListener and
 * LiveUpdatesRepository only keep what they get, in copy-on-write lists.
 */
package pellevan.saykit.core

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Applies the live-update events emitted to events, under lock, and hands the current state to the
 * repository at each tick of tickConfig's interval.
 */
class LiveUpdatesManager(@JvmField val services: AppServices) {
    @JvmField val lock = Any()
    @JvmField var stateSnapshot: LiveUpdateState? = null
    @JvmField var lastStatus: String? = null
    @JvmField var tickState: LiveUpdateState? = null
    @JvmField var tickConfig = TickConfig(1.minutes)

    /**
     * With no replay, an event emitted while no collector is subscribed is not kept; once a
     * collector is subscribed, up to 64 events can wait unapplied before emit suspends.
     */
    val events = MutableSharedFlow<LiveUpdateEvent>(extraBufferCapacity = 64)

    init {
        services.scope.launch { events.collect(LiveUpdatesEventCollector(this@LiveUpdatesManager)) }
        services.scope.launch {
            flow {
                while (true) {
                    // The interval is read each loop and the delay restarts after the collector
                    // returns, so at the default 1 minute the ticks fall at a little over 1, 2 and
                    // 3 minutes.
                    delay(tickConfig.interval)
                    emit(Unit)
                }
            }.collect(LiveUpdatesTickCollector(this@LiveUpdatesManager))
        }
    }

    /** Makes the chunk the state that the ticks report; called under lock. */
    fun onChunkStarted(name: String?, level: Int, placement: String?, startedAt: Long) {
        // A new object each time, so a tick already holding the previous state keeps its values.
        tickState = LiveUpdateState(name, level, placement, startedAt)
    }
}

class TickConfig(val interval: Duration)

/**
 * Hears the live updates that were lost, and keeps their values in order.
 */
class LiveUpdatesListener {
    val lost = CopyOnWriteArrayList<String?>()

    fun handle(value: String?) {
        lost += value
    }
}

/**
 * Keeps the ticks it is given, in order; no server protocol is known, so none is sent.
 */
class LiveUpdatesRepository {
    val ticks = CopyOnWriteArrayList<TickParams>()

    fun tick(params: TickParams) {
        ticks += params
    }
}

/** Hands one tick to the repository; built with a continuation that is null at every call. */
class TickCoroutine(
    private val repository: LiveUpdatesRepository,
    private val params: TickParams,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.tick(params)
}

/*
 * Keeps two boolean state flows, ready and active, which start out false. At construction it
 * combines them and launches three coroutines on the service scope. Two of these coroutines
 * receive the combined flow.
 */
package pellevan.saykit.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.time.Duration

class SessionScope(
    private val services: AppServices,
) : SessionServices by services {

    var duration: Duration? = null

    var job: Job? = null

    val readyState = MutableStateFlow(false)
    val activeState = MutableStateFlow(false)

    /**
     * The coroutines start as soon as the object is constructed, so they run before any caller
     * changes either flow.
     */
    init {
        val flow = combine(
            readyState,
            activeState,
            FlagCombiner(null),
        )
        // Start the coroutines that react to the combined ready/active state.
        scope.launch(block = ReadinessCollector(flow, this, null))
        scope.launch(block = ReadinessObserver(flow, this, null))
        scope.launch(block = SessionLoop(this, null))
    }
}

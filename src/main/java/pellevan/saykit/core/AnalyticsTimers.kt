package pellevan.saykit.core

import kotlin.time.Duration

class AnalyticsTimers(
    private val services: AppServices,
) : AnalyticsServices by services {

    /**
     * Hands out the stashed event at most once: name, count and window are reset, so the next call
     * returns null until they are set again.
     */
    fun takePendingEvent(): PendingEvent? =
        with(remoteConfig) {
            // Needs both a positive count and a non-zero window; otherwise nothing is reset.
            sessionLastEventCount.takeIf { it > 0 }?.let { eventCount ->
                sessionWindow.takeIf { it != Duration.ZERO }?.let { window ->
                    val instantOffset = activeTimer.let {
                        // Refresh and read under the timer's lock so both see the same state.
                        synchronized(it) {
                            it.refresh()
                            it.elapsed
                        }
                    } - window
                    PendingEvent(
                        name = sessionLastEventName.also { sessionLastEventName = null },
                        count = eventCount.also { sessionLastEventCount = 0 },
                        instantOffset = instantOffset.also { sessionWindow = Duration.ZERO },
                    )
                }
            }
        }

    fun setAnalyticLevel(level: Int): Duration {
        // Compared before the overwrite below, which would make it always true.
        val unchanged = remoteConfig.analyticLevel == level
        remoteConfig.analyticLevel = level
        Prefs.putInt("SAYKIT_ANALYTIC_LEVEL", level)

        // Elapsed time is reported only when the level stays the same.
        return if (unchanged) {
            activeTimer.let {
                synchronized(it) {
                    it.refresh()
                    it.elapsed
                }
            } - remoteConfig.analyticLevelUpdateInstantOffset
        } else {
            Duration.ZERO
        }
    }

    /**
     * Zero unless level is the one currently tracked.
     */
    fun getElapsedForLevel(level: Int) = with(remoteConfig) {
        if (trackedAnalyticLevel == level) activeTimer.let {
            synchronized(it) {
                it.refresh()
                it.elapsed
            }
        } - analyticLevelInstantOffset
        else Duration.ZERO
    }

    /**
     * Zero unless name is the event currently tracked.
     */
    fun getElapsedSinceName(name: String) = with(remoteConfig) {
        if (trackedEventName == name) activeTimer.let {
            synchronized(it) {
                it.refresh()
                it.elapsed
            }
        } - sessionLastEventInstantOffset
        else Duration.ZERO
    }
}

package pellevan.saykit.core

import kotlin.time.Duration

class AnalyticsTimers(
    @JvmField val services: AppServices,
) : AnalyticsServices by services {

    /**
     * Hands out the stashed event at most once: name, count and window are reset, so the next call
     * returns null until they are set again.
     */
    fun takePendingEvent(): PendingEvent? =
        with(configStore) {
            // Needs both a positive count and a non-zero window; otherwise nothing is reset.
            sessionLastEventCount.takeIf { it > 0 }?.let { eventCount ->
                sessionWindow.takeIf { it != Duration.ZERO }?.let { window ->
                    val instantOffset = elapsedClock.let {
                        // Refresh and read under the timer's lock so both see the same state.
                        synchronized(it) {
                            it.refresh()
                            it.elapsed
                        }
                    } - window
                    PendingEvent(
                        name = sessionLastEventName.also { sessionLastEventName = null },
                        level = eventCount.also { sessionLastEventCount = 0 },
                        duration = instantOffset.also { sessionWindow = Duration.ZERO },
                    )
                }
            }
        }

    fun setAnalyticLevel(level: Int): Duration {
        // Compared before the overwrite below, which would make it always true.
        val unchanged = configStore.analyticLevel == level
        configStore.analyticLevel = level
        Prefs.putInt("SAYKIT_ANALYTIC_LEVEL", level)

        // Elapsed time is reported only when the level stays the same.
        return if (unchanged) {
            elapsedClock.let {
                synchronized(it) {
                    it.refresh()
                    it.elapsed
                }
            } - configStore.analyticLevelUpdateInstantOffset
        } else {
            Duration.ZERO
        }
    }

    /**
     * Zero unless level is the one currently tracked.
     */
    fun getElapsedForLevel(level: Int) = with(configStore) {
        if (sessionLastEventCount == level) elapsedClock.let {
            synchronized(it) {
                it.refresh()
                it.elapsed
            }
        } - sessionWindow
        else Duration.ZERO
    }

    /**
     * Zero unless name is the event currently tracked.
     */
    fun getElapsedSinceName(name: String) = with(configStore) {
        if (sessionLastEventName == name) elapsedClock.let {
            synchronized(it) {
                it.refresh()
                it.elapsed
            }
        } - sessionWindow
        else Duration.ZERO
    }
}

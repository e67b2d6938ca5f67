package pellevan.saykit.core

import kotlin.time.Duration

class AnalyticsTimers(
    @JvmField val services: AppServices,
) : AnalyticsServices by services {

    /**
     * Hands out the stashed event at most once: name, level and start are reset, so the next call
     * returns null until they are set again.
     */
    fun takePendingEvent(): PendingEvent? =
        with(configStore) {
            // Needs both a positive level and a non-zero start; otherwise nothing is reset.
            sessionLastEventLevel.takeIf { it > 0 }?.let { level ->
                sessionLastEventInstantOffset.takeIf { it != Duration.ZERO }?.let { instantOffset ->
                    val duration = elapsedClock.let {
                        // Refresh and read under the timer's lock so both see the same state.
                        synchronized(it) {
                            it.refresh()
                            it.elapsed
                        }
                    } - instantOffset
                    PendingEvent(
                        name = sessionLastEventName.also { sessionLastEventName = null },
                        level = level.also { sessionLastEventLevel = 0 },
                        duration = duration.also { sessionLastEventInstantOffset = Duration.ZERO },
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
        if (sessionLastEventLevel == level) elapsedClock.let {
            synchronized(it) {
                it.refresh()
                it.elapsed
            }
        } - sessionLastEventInstantOffset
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
        } - sessionLastEventInstantOffset
        else Duration.ZERO
    }
}

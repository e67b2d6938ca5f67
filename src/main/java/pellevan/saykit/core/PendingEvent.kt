package pellevan.saykit.core

import kotlin.time.Duration

/**
 * The chunk that AnalyticsTimers hands out once: its name, its level and how long it has run.
 */
class PendingEvent(@JvmField val name: String?, @JvmField val level: Int, val duration: Duration) {
    /** Whole seconds of duration, for Java, which cannot call the members of Duration. */
    val durationInWholeSeconds: Long
        get() = duration.inWholeSeconds
}

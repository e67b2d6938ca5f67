/*
 * Builds now from Instant as whole seconds plus nanoseconds since the epoch, so two readings
 * subtract to an elapsed Duration.
 */
package pellevan.shared.platform

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Now, as the time since the epoch.
 */
class CurrentDuration {
    @get:JvmName("getValue")
    val value: Duration
        get() = Instant.now().let { it.epochSecond.seconds + it.nano.nanoseconds }
}

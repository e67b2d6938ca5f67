/*
 * Takes a baseline reading at construction, and elapsed stays zero until the first refresh.
 */
package pellevan.saykit.core

import kotlin.time.Duration
import pellevan.shared.platform.CurrentDuration

/**
 * Time the SDK has run, read from CurrentDuration. refresh() brings elapsed up to now; it never zeroes it.
 */
class ElapsedClock(private val currentDuration: CurrentDuration) {
    private val startedAt = currentDuration.value

    @get:JvmName("getElapsed")
    var elapsed = Duration.ZERO
        private set

    fun refresh() {
        // With a baseline of 10 s and a reading of 25 s, elapsed becomes 15 s.
        elapsed = currentDuration.value - startedAt
    }
}

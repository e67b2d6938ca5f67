/*
 * Subtracts a start reading from CurrentDuration's value now; a start in the future gives a
 * negative Duration.
 */
package pellevan.shared.common

import kotlin.time.Duration
import pellevan.shared.platform.CurrentDuration

/**
 * Time from a reading of CurrentDuration until now.
 */
class TimeDiffer(private val currentDuration: CurrentDuration) {
    @JvmName("getDiff")
    fun diff(start: Duration): Duration = currentDuration.value - start
}

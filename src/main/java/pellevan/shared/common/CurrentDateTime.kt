/*
 * Each read gives the moment of reading, not of construction.
 */
package pellevan.shared.common

import java.time.OffsetDateTime

/**
 * Now, as ISO-8601 text with the device's offset.
 */
class CurrentDateTime {
    val valueWithTimezone: String?
        get() = OffsetDateTime.now().toString()
}

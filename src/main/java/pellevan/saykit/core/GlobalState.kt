/*
 * changes carries only a signal; one extra buffer slot lets an emit go through without suspending
 * when a collector lags by one.
 */
package pellevan.saykit.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The player id shared across the SDK. Read and write it under lock; changes emits after each new id.
 */
object GlobalState {
    @JvmField
    val lock = Any()

    @JvmField
    var playerId: String? = null

    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

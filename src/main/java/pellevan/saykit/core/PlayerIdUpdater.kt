/*
 * Trims the supplied player id and, when it differs from the current one, stores it on the holder.
 * It also publishes the new id to the shared global state under its lock and tracks an
 * update_player_id event.
 */
package pellevan.saykit.core

import pellevan.saykit.SayKit
import pellevan.shared.util.trimOrNullIfBlank

class PlayerIdUpdater(
    private val playerId: String?,
) {
    suspend operator fun invoke() {
        val holder = SayKit.playerId
        // A null or blank id becomes null, which skips every update step.
        val newPlayerId = playerId.trimOrNullIfBlank
        holder.services.logger.log("[PlayerId][update] playerId=$newPlayerId")
        if (newPlayerId != null) {
            val previousPlayerId = holder.current
            // Setting the same id again neither emits a change nor tracks an event.
            if (newPlayerId != previousPlayerId) {
                holder.current = newPlayerId
                // Publish the new id to everyone observing the shared state.
                synchronized(GlobalState.lock) {
                    GlobalState.playerId = newPlayerId
                    GlobalState.changes.tryEmit(Unit)
                }
                holder.services.analytics.track(
                    "update_player_id",
                    newValue = newPlayerId,
                    oldValue = previousPlayerId,
                )
            }
        }

        // Runs on every call, including when the id was null or unchanged.
        SayKit.userId.refresh()
    }
}

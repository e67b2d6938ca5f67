/*
 * Applies each live-update event to its LiveUpdatesManager: a chunk start calls onChunkStarted, a
 * state update replaces the state snapshot, a status change records the last status, and a lost
 * value goes to the live-updates listener.
 */
package pellevan.saykit.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LiveUpdatesEventCollector implements FlowCollector {
    public final LiveUpdatesManager manager;

    public LiveUpdatesEventCollector(LiveUpdatesManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LiveUpdateEvent event = (LiveUpdateEvent) obj;
        // All handling runs under manager.lock, so these updates, and the listener call for
        // LostEvent, never interleave with other holders of that lock.
        synchronized (manager.lock) {
            manager.services.getLogger().log("[LiveUpdates][Manager][onEvent] event=" + event);
            if (event instanceof ChunkStartedEvent) {
                manager.onChunkStarted(((ChunkStartedEvent) event).first, ((ChunkStartedEvent) event).second, ((ChunkStartedEvent) event).third, ((ChunkStartedEvent) event).fourth);
            } else if (event instanceof StateUpdatedEvent) {
                manager.stateSnapshot = new LiveUpdateState(((StateUpdatedEvent) event).first, ((StateUpdatedEvent) event).second, ((StateUpdatedEvent) event).third, ((StateUpdatedEvent) event).fourth);
            } else if (event instanceof StatusChangedEvent) {
                manager.lastStatus = ((StatusChangedEvent) event).status;
            } else {
                // LostEvent is the last accepted type; any other event throws
                // NoWhenBranchMatchedException, so a new event subtype needs its own branch here.
                if (!(event instanceof LostEvent)) {
                    throw new NoWhenBranchMatchedException();
                }
                manager.services.getLiveUpdatesListener().handle(((LostEvent) event).value);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * On each flow tick, logs and runs one repository tick for the LiveUpdatesManager, passing a
 * TickParams built from the manager's current tick state and config.
 */
package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.FlowCollector;

public final class LiveUpdatesTickCollector implements FlowCollector {
    public final LiveUpdatesManager manager;

    public LiveUpdatesTickCollector(LiveUpdatesManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        manager.services.getLogger().log("[LiveUpdates][Manager][onTick]");
        TickParams tickParams = new TickParams(manager.tickState, manager.tickConfig);
        LiveUpdatesRepository liveUpdatesRepository = manager.services.getLiveUpdatesRepository();
        liveUpdatesRepository.getClass();
        // NonCancellable lets the repository tick finish even if the collecting coroutine is
        // cancelled part way.
        Object result = BuildersKt.withContext(NonCancellable.INSTANCE, new TickCoroutine(liveUpdatesRepository, tickParams, null), continuation);
        // If the tick suspended, the suspend marker is passed back so the caller waits; otherwise
        // Unit is returned at once.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return Unit.INSTANCE;
        }
        return result;
    }
}

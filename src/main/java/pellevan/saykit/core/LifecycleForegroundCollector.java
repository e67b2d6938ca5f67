/*
 * Collects a Boolean foreground flow for a LifecycleTracker, logging each change and sending an
 * sk_app_minimized event through the tracker's services.
 */
package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LifecycleForegroundCollector implements FlowCollector {
    public final LifecycleTracker tracker;

    public LifecycleForegroundCollector(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The Boolean becomes 1 or 0 so that XOR with 1 flips it: true gives 1, which is sent as
        // 0.
        int foreground = ((Boolean) obj).booleanValue() ? 1 : 0;
        this.tracker.services.getLogger().log("[LifecycleTracker][foreground] isForeground=" + (foreground != 0));
        // Reports 1 when the app went to the background, 0 when it came back.
        Analytics.send(this.tracker.services.getEventSender(), "sk_app_minimized", false, false, null, null, foreground ^ 1, 0, 0, 0, null, null, null, 4062);
        return Unit.INSTANCE;
    }
}

/*
 * Collects a Boolean visibility flow and forwards each change to the Adjust SDK, logging it first:
 * true calls Adjust.onResume, false calls Adjust.onPause. One shared stateless INSTANCE serves
 * every collection.
 */
package pellevan.saykit.core;

import com.adjust.sdk.Adjust;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AttributionVisibilityCollector implements FlowCollector {
    public static final AttributionVisibilityCollector INSTANCE = new AttributionVisibilityCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The flow must emit Booleans; any other value fails this cast.
        boolean visible = ((Boolean) obj).booleanValue();
        ServiceRegistry.loggerLazy.getValue().log("[AttributionManager] visible=" + visible);
        if (visible) {
            AttributionManager.getInstance().getClass();
            Adjust.onResume();
        } else {
            AttributionManager.getInstance().getClass();
            Adjust.onPause();
        }
        return Unit.INSTANCE;
    }
}

/*
 * The constructor launches the collector on services.scope, so building one starts tracking;
 * SayKit.start builds one per start.
 */
package pellevan.saykit.core

import kotlinx.coroutines.launch

/**
 * Reports each change of the app's foreground through LifecycleForegroundCollector.
 */
class LifecycleTracker(@JvmField val services: AppServices) {
    init {
        services.scope.launch { services.lifecycle.foreground.collect(LifecycleForegroundCollector(this@LifecycleTracker)) }
    }
}

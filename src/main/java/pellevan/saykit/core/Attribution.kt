/*
 * The constructor launches a coroutine on services.scope that feeds each foreground value to
 * AttributionVisibilityCollector; SayKit.start builds one and stores it in
 * AttributionManager.instance.
 */
package pellevan.saykit.core

import kotlinx.coroutines.launch

/**
 * Mirrors the app's visibility into Adjust through AttributionVisibilityCollector.
 */
class Attribution(services: AppServices) {
    init {
        services.scope.launch { services.lifecycle.foreground.collect(AttributionVisibilityCollector.INSTANCE) }
    }
}

/**
 * Holds the Attribution made at the start; getInstance() throws before it.
 */
object AttributionManager {
    @JvmStatic
    lateinit var instance: Attribution
}

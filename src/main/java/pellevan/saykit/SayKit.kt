/*
 * Starts the SDK. start builds SdkServices, records the first start and derives the user id. It
 * then reads the lazy services whose constructors register callbacks or launch collectors, so they
 * work from now on. The static properties throw on read until start sets them.
 */
package pellevan.saykit

import android.content.Context
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pellevan.saykit.core.AppServices
import pellevan.saykit.core.AttributionManager
import pellevan.saykit.core.LifecycleTracker
import pellevan.saykit.core.SdkServices
import pellevan.saykit.core.SessionScope
import pellevan.saykit.core.StartupState

/**
 * The SDK's start. The host app calls start once, then the SDK's classes with SayKit.services.
 */
object SayKit {
    @JvmStatic lateinit var services: AppServices
        private set

    @JvmStatic lateinit var playerId: PlayerId
        private set

    @JvmStatic lateinit var userId: UserId
        private set

    @JvmStatic lateinit var session: SessionScope
        private set

    /** Builds the services from the app's context and key, and starts what runs by itself. */
    @JvmStatic
    fun start(context: Context, appKey: String) {
        val services = SdkServices(context, appKey)
        this.services = services
        // Must come before any read of services.firstStart, which returns StartupState.storage and
        // throws until this runs.
        StartupState.start(services.sharedPreferences, services.currentDuration.value.inWholeSeconds)
        playerId = PlayerId(services)
        // refresh runs only here, so value is the device id unless current was already set; a
        // later player id shows only after another refresh.
        userId = UserId(playerId).apply { refresh() }
        // Reading the property builds Activities, whose constructor registers it for the
        // Application's activity callbacks.
        services.activities
        LifecycleTracker(services)
        AttributionManager.instance = services.attribution
        services.liveUpdatesManager
        session = SessionScope(services)
        services.lifecycle.foreground.onEach { session.activeState.value = it }.launchIn(services.scope)
        session.readyState.value = true
    }

    /** The player id that the game set, and the services it is tracked with. */
    class PlayerId(val services: AppServices) {
        @Volatile var current: String? = null
    }

    /** The user id: the player id when one is set, else the device id. */
    class UserId(private val playerId: PlayerId) {
        @Volatile var value: String? = null
            private set

        fun refresh() {
            value = playerId.current ?: playerId.services.deviceIds.value
        }
    }
}

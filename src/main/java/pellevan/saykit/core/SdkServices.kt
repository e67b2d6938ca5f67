/*
 * Implements AppServices by holding each service in a Kotlin lazy, so a service is built on its
 * getter's first call and the same instance comes back after that. Services are built from this
 * object, so their order follows first use, and SayKit.start reads the ones that must run early.
 * The default synchronized lazy gives one instance even when two threads ask at once.
 */
package pellevan.saykit.core

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pellevan.shared.common.AppInfo
import pellevan.shared.common.CurrentDateTime
import pellevan.shared.common.TimeDiffer
import pellevan.shared.manager.DeviceIdManager
import pellevan.shared.platform.CurrentDuration
import pellevan.shared.platform.SystemInfo

/**
 * The SDK's services, built from the app's Context and key: each getter gives one instance, made on
 * first use.
 */
class SdkServices(context: Context, appKey: String) : AppServices {
    /**
     * Keeping only the application context holds no activity past its life, and the Activities
     * cast below depends on it.
     */
    private val context = context.applicationContext
    private val credentials = Credentials(appKey)
    /**
     * SupervisorJob keeps one failing child, such as the tick loop or a foreground collector, from
     * cancelling the others; Main runs each launch on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * StartupState, DeviceIdManager and Prefs all go through this one instance of the saykit
     * preferences.
     */
    private val sharedPreferences = lazy { this.context.getSharedPreferences("saykit", Context.MODE_PRIVATE) }
    /**
     * eventSender uses the getLogger below, and analytics forces eventSender first, so both share
     * one sender and the registry's logger.
     */
    private val eventSender = lazy { EventSender(logger) }
    private val analytics = lazy { Analytics(eventSender.value) }
    private val config = lazy { SdkConfig() }
    private val currentDuration = lazy { CurrentDuration() }
    /**
     * ElapsedClock and TimeDiffer share one CurrentDuration; the clock's baseline is taken when
     * elapsedClock is first read, not at start.
     */
    private val elapsedClock = lazy { ElapsedClock(currentDuration.value) }
    private val timeDiffer = lazy { TimeDiffer(currentDuration.value) }
    private val currentDateTime = lazy { CurrentDateTime() }
    private val analyticsTimers = lazy { AnalyticsTimers(this) }
    private val adInterstitialLostTracker = lazy { AdInterstitialLostTracker(this) }
    private val contextProvider = lazy { ContextProvider(this) }
    private val stats = lazy { Stats() }
    private val adTrackers = lazy { AdTrackers() }
    private val activities = lazy { Activities(this.context as Application) }
    private val lifecycle = lazy { Lifecycle(activities.value) }
    private val coroutineContexts = lazy { CoroutineContexts() }
    private val deviceIdManager = lazy { DeviceIdManager(sharedPreferences.value) }
    /**
     * DeviceIdProvider is built and read once, on first access, and its deviceId is wrapped in one
     * StringHolder.
     */
    private val deviceIds = lazy { StringHolder(DeviceIdProvider(this).deviceId) }
    private val systemInfo = lazy { SystemInfo() }
    private val errorReporter = lazy { ErrorReporter() }
    private val appInfo = lazy { AppInfo(this.context) }
    private val attribution = lazy { Attribution(this) }
    /**
     * These three holders are built eagerly with null and handed out as the same instances each
     * time.
     */
    private val idfa = StringHolder(null)
    private val edid = StringHolder(null)
    private val installReferrer = StringHolder(null)
    private val liveUpdatesManager = lazy { LiveUpdatesManager(this) }
    private val liveUpdatesListener = lazy { LiveUpdatesListener() }
    private val liveUpdatesRepository = lazy { LiveUpdatesRepository() }

    override fun getContext(): Context = context
    override fun getCredentials() = credentials
    override fun getScope() = scope
    override fun getLogger(): Logger = ServiceRegistry.loggerLazy.value
    override fun getSharedPreferences() = sharedPreferences.value
    override fun getEventSender() = eventSender.value
    override fun getAnalytics() = analytics.value
    /**
     * getConfigStore and getConfig return the same SdkConfig, so a write through one reads back
     * through the other.
     */
    override fun getConfigStore() = config.value
    override fun getConfig() = config.value
    override fun getCurrentDuration() = currentDuration.value
    override fun getElapsedClock() = elapsedClock.value
    override fun getTimeDiffer() = timeDiffer.value
    override fun getCurrentDateTime() = currentDateTime.value
    override fun getAnalyticsTimers() = analyticsTimers.value
    override fun getAdInterstitialLostTracker() = adInterstitialLostTracker.value
    override fun getContextProvider() = contextProvider.value
    override fun getStats() = stats.value
    override fun getAdTrackers() = adTrackers.value
    override fun getActivities() = activities.value
    override fun getLifecycle() = lifecycle.value
    override fun getCoroutineContexts() = coroutineContexts.value
    override fun getDeviceIdManager() = deviceIdManager.value
    override fun getDeviceIds() = deviceIds.value
    override fun getSystemInfo() = systemInfo.value
    override fun getErrorReporter() = errorReporter.value
    override fun getAppInfo() = appInfo.value
    override fun getAttribution() = attribution.value
    /**
     * Throws until StartupState.start has run, which SayKit.start does right after building this
     * object.
     */
    override fun getFirstStart() = StartupState.storage
    override fun getIdfa() = idfa
    override fun getEdid() = edid
    override fun getInstallReferrer() = installReferrer
    override fun getSaykitConfig() = SayKitConfig
    override fun getLiveUpdatesManager() = liveUpdatesManager.value
    override fun getLiveUpdatesListener() = liveUpdatesListener.value
    override fun getLiveUpdatesRepository() = liveUpdatesRepository.value
}

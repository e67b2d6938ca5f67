/*
 * Joins the narrower service interfaces into one type that SdkServices implements; a class takes
 * AppServices yet calls only the getters it needs.
 */
package pellevan.saykit.core;

/**
 * Everything the SDK's classes are built from, one instance of each.
 */
public interface AppServices extends AnalyticsServices, AttributionServices, ChunkServices, ContextServices,
        ConsentServices, AppEnvironment, SystemInfoProvider, SharedPreferencesProvider, ContextHolder,
        TimeProvider, Settings, SessionServices {
    Analytics getAnalytics();

    Lifecycle getLifecycle();

    LiveUpdatesManager getLiveUpdatesManager();

    LiveUpdatesListener getLiveUpdatesListener();

    LiveUpdatesRepository getLiveUpdatesRepository();
}

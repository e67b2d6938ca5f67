/*
 * Central service bundle for the SDK core: stats, logging, event sending, error reporting,
 * device-id source, app info, date, time and coroutine contexts, network, lifecycle, ads, events,
 * live updates and HTTP sources.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;
import pellevan.shared.common.CurrentDateTime;
import pellevan.shared.platform.CurrentDuration;

public interface CoreServices {
    Stats getStats();

    Logger getLogger();

    EventSender getEventSender();

    ErrorReporter getErrorReporter();

    DeviceIdSource getDeviceIdSource();

    AppInfo getAppInfo();

    CoroutineContexts getCoroutineContexts();

    CurrentDateTime getCurrentDateTime();

    CurrentDuration getCurrentDuration();

    Network getNetwork();

    Lifecycle getLifecycle();

    Ads getAds();

    Events getEvents();

    LiveUpdatesManager getLiveUpdatesManager();

    HttpSourceProvider getHttpSourceProvider();
}

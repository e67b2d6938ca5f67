/*
 * Bundles what attribution code reads: attribution, credentials, SDK and SayKit config,
 * first-start storage, clock, date and app info, plus string holders for Idfa, device ids, Edid
 * and install referrer.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;
import pellevan.shared.common.CurrentDateTime;
import pellevan.shared.platform.CurrentDuration;

public interface AttributionServices {
    Attribution getAttribution();

    Credentials getCredentials();

    SdkConfig getConfig();

    StartupState.Storage getFirstStart();

    StringHolder getIdfa();

    StringHolder getDeviceIds();

    SayKitConfig getSaykitConfig();

    CurrentDuration getCurrentDuration();

    AppInfo getAppInfo();

    CurrentDateTime getCurrentDateTime();

    StringHolder getEdid();

    StringHolder getInstallReferrer();
}

/*
 * Groups the logger, SDK config store and DeviceIdManager used to resolve the device id.
 */
package pellevan.saykit.core;

import pellevan.shared.manager.DeviceIdManager;

public interface AppEnvironment {
    Logger getLogger();

    SdkConfigStore getConfigStore();

    DeviceIdManager getDeviceIdManager();
}

/*
 * Decides the device id once at construction. A player id held in GlobalState takes precedence and
 * is copied into the DeviceIdManager; otherwise the manager's own value is used and saved to the
 * SDK config. Other lookups pass through to AppServices.
 */
package pellevan.saykit.core;

import pellevan.shared.manager.DeviceIdManager;

public final class DeviceIdProvider implements DeviceIdSource, AppEnvironment {
    public final AppEnvironment delegate;
    public final String deviceId;

    @Override
    public final SdkConfigStore getConfigStore() {
        return this.delegate.getConfigStore();
    }

    @Override
    public final DeviceIdManager getDeviceIdManager() {
        return this.delegate.getDeviceIdManager();
    }

    public DeviceIdProvider(AppServices services) {
        this.delegate = services;
        // delegate must be assigned first, because loadDeviceId reads every service through it;
        // the result stays fixed for this object's life.
        this.deviceId = loadDeviceId();
    }

    @Override
    public final Logger getLogger() {
        return this.delegate.getLogger();
    }

    public final String loadDeviceId() {
        ((SdkConfig) this.delegate.getConfigStore()).getClass();
        String cached;
        // The player id is read only under GlobalState.lock.
        synchronized (GlobalState.lock) {
            cached = GlobalState.playerId;
        }
        // With no player id, the manager's value becomes the device id and is also written to the
        // SDK config.
        if (cached == null) {
            String value = this.delegate.getDeviceIdManager().getValue();
            this.delegate.getLogger().log("[DeviceId] deviceId=" + value);
            ((SdkConfig) this.delegate.getConfigStore()).setDeviceId(value);
            return value;
        }
        this.delegate.getLogger().log("[DeviceId] currentDeviceId=" + cached);
        this.delegate.getDeviceIdManager().setValue(cached);
        return cached;
    }
}

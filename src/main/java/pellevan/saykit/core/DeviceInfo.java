/*
 * Reads the device name and OS once from SystemInfo at construction and keeps them as fixed
 * fields; SystemInfo comes from AppServices.
 */
package pellevan.saykit.core;

import kotlin.text.StringsKt;

import pellevan.shared.platform.SystemInfo;

public final class DeviceInfo implements DeviceInfoProvider, SystemInfoProvider {
    public final SystemInfoProvider delegate;
    public final String deviceName;
    public final String osName;

    @Override
    public final SystemInfo getSystemInfo() {
        return this.delegate.getSystemInfo();
    }

    public DeviceInfo(AppServices services) {
        this.delegate = services;
        SystemInfo.Device device = getSystemInfo().getDevice();
        // Only the ends are trimmed: manufacturer "Acme" with an empty model gives "Acme".
        this.deviceName = StringsKt.trim(device.getManufacturer() + " " + device.getModel()).toString();
        this.osName = device.getOs();
    }
}

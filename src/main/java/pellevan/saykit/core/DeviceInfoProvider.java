package pellevan.saykit.core;

/**
 * Marks what describes the device.
 */
public interface DeviceInfoProvider {
}

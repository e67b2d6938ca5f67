package pellevan.saykit.core;

/**
 * Marks what resolves the device id.
 */
public interface DeviceIdSource {
}

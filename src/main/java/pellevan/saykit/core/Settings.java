/*
 * Through SdkServices this gives the same lazily built EventSender that Analytics sends to.
 */
package pellevan.saykit.core;

/**
 * Event sender used by settings code.
 */
public interface Settings {
    EventSender getEventSender();
}

/*
 * Groups the logger, event sender and ad manager that ad code reads.
 */
package pellevan.saykit.core;

public interface AdServices {
    Logger getLogger();

    EventSender getEventSender();

    AdManager getAdManager();
}

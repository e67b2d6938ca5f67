/*
 * Holds the new status as one final String; LiveUpdatesManager.lastStatus has the same type.
 */
package pellevan.saykit.core;

/**
 * The live update's status changed.
 */
public final class StatusChangedEvent extends LiveUpdateEvent {
    public final String status;

    public StatusChangedEvent(String status) {
        this.status = status;
    }
}

/*
 * Carries one final String, null allowed, which becomes one entry of LiveUpdatesListener.lost.
 */
package pellevan.saykit.core;

/**
 * A live update was lost; its value goes to the LiveUpdatesListener.
 */
public final class LostEvent extends LiveUpdateEvent {
    public final String value;

    public LostEvent(String value) {
        this.value = value;
    }
}

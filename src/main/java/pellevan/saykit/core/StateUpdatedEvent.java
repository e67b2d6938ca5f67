/*
 * The same four final values as ChunkStartedEvent and LiveUpdateState, String, int, String and
 * long, in the same order.
 */
package pellevan.saykit.core;

/**
 * A new state of the live update, kept as the manager's snapshot.
 */
public final class StateUpdatedEvent extends LiveUpdateEvent {
    public final String first;
    public final int second;
    public final String third;
    public final long fourth;

    public StateUpdatedEvent(String first, int second, String third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

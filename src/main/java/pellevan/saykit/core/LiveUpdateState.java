/*
 * Immutable; onChunkStarted builds one from name, level, placement and startedAt, in that order,
 * so each tick sees a fixed value.
 */
package pellevan.saykit.core;

/**
 * One state of a live update, of the same four values as the event that made it.
 */
public final class LiveUpdateState {
    public final String first;
    public final int second;
    public final String third;
    public final long fourth;

    public LiveUpdateState(String first, int second, String third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

/*
 * Its four final values have the same types and order as LiveUpdateState's fields and as
 * onChunkStarted's name, level, placement and startedAt.
 */
package pellevan.saykit.core;

/**
 * A chunk started: it becomes the state that the ticks report.
 */
public final class ChunkStartedEvent extends LiveUpdateEvent {
    public final String first;
    public final int second;
    public final String third;
    public final long fourth;

    public ChunkStartedEvent(String first, int second, String third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

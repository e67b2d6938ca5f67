/*
 * Immutable pair of a ChunkInfo and a string, both set once by the constructor.
 */
package pellevan.saykit.core;

public final class ChunkInfoPair {
    public final ChunkInfo first;
    public final String second;

    public ChunkInfoPair(ChunkInfo first, String second) {
        this.first = first;
        this.second = second;
    }
}

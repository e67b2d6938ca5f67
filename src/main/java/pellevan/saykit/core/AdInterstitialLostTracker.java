/*
 * markChunkStarted overwrites chunkStartedAt with Instant.now; it is null until the first call,
 * and volatile lets other threads see each new value.
 */
package pellevan.saykit.core;

import java.time.Instant;

/**
 * Keeps when the current chunk started, so that a lost interstitial can be placed in its chunk.
 */
public final class AdInterstitialLostTracker {
    public final AppServices services;
    public volatile Instant chunkStartedAt;

    public AdInterstitialLostTracker(AppServices services) {
        this.services = services;
    }

    public final void markChunkStarted() {
        this.chunkStartedAt = Instant.now();
    }
}

/*
 * Sends chunk analytics events, reading every service through the AppServices given at
 * construction. reportStarted saves the chunk name, level and a freshly refreshed elapsed total
 * into the SDK config, sends chunk_started and marks the interstitial-lost tracker.
 * reportCompleted and reportFailed take the pending event from the analytics timers and send
 * chunk_completed or chunk_failed with its level, name and duration.
 */
package pellevan.saykit.core;

public final class ChunkTracker implements ChunkServices {
    /**
     * Typed as the narrower ChunkServices, yet it is the same AppServices object, which every
     * getter reads through on each call.
     */
    public final ChunkServices delegate;

    public ChunkTracker(AppServices services) {
        this.delegate = services;
    }

    @Override
    public final AnalyticsTimers getAnalyticsTimers() {
        return this.delegate.getAnalyticsTimers();
    }

    @Override
    public final Stats getStats() {
        return this.delegate.getStats();
    }

    @Override
    public final AdTrackers getAdTrackers() {
        return this.delegate.getAdTrackers();
    }

    @Override
    public final ContextProvider getContextProvider() {
        return this.delegate.getContextProvider();
    }

    public final void reportCompleted(String placement) {
        PendingEvent pending = this.delegate.getAnalyticsTimers().takePendingEvent();
        // With no pending event the report is dropped without logging or sending.
        if (pending == null) {
            return;
        }
        // The duration is sent as an int of whole seconds; level and name come from the pending
        // event, placement from the caller.
        Analytics.send(this.delegate.getEventSender(), "chunk_completed", false, false, null, null, pending.level, (int) pending.getDurationInWholeSeconds(), 0, 0, pending.name, placement, null, 2462);
    }

    @Override
    public final AdInterstitialLostTracker getAdInterstitialLostTracker() {
        return this.delegate.getAdInterstitialLostTracker();
    }

    @Override
    public final EventSender getEventSender() {
        return this.delegate.getEventSender();
    }

    public final void reportFailed(String placement) {
        PendingEvent pending = this.delegate.getAnalyticsTimers().takePendingEvent();
        if (pending == null) {
            return;
        }
        Analytics.send(this.delegate.getEventSender(), "chunk_failed", false, false, null, null, pending.level, (int) pending.getDurationInWholeSeconds(), 0, 0, pending.name, placement, null, 2462);
    }

    public final void reportStarted(String chunkName, int chunkLevel, String placement) {
        AnalyticsTimers timers = this.delegate.getAnalyticsTimers();
        StringSetting nameSetting = ((SdkConfig) timers.services.getConfigStore()).name;
        nameSetting.set(chunkName);
        IntSetting levelSetting = ((SdkConfig) timers.services.getConfigStore()).level;
        levelSetting.set(chunkLevel);
        SdkConfigStore store = timers.services.getConfigStore();
        ElapsedClock clock = timers.services.getElapsedClock();
        long total;
        // Refresh and read share one lock on the clock, so no other thread can refresh between
        // them.
        synchronized (clock) {
            clock.refresh();
            total = clock.getElapsed();
        }
        DurationSetting durationSetting = ((SdkConfig) store).duration;
        durationSetting.set(total);
        Analytics.send(this.delegate.getEventSender(), "chunk_started", false, false, null, null, chunkLevel, 0, 0, 0, chunkName, placement, null, 2526);
        AdInterstitialLostTracker tracker = this.delegate.getAdInterstitialLostTracker();
        tracker.services.getLogger().log("[AdInterstitialLostTracker][chunkStarted]");
        tracker.markChunkStarted();
    }
}

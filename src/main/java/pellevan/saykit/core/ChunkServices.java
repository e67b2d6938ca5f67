/*
 * Lists what chunk tracking needs: timers, stats, ad trackers, context, the interstitial-lost
 * tracker and event sending.
 */
package pellevan.saykit.core;

public interface ChunkServices {
    AnalyticsTimers getAnalyticsTimers();

    Stats getStats();

    AdTrackers getAdTrackers();

    ContextProvider getContextProvider();

    AdInterstitialLostTracker getAdInterstitialLostTracker();

    EventSender getEventSender();
}

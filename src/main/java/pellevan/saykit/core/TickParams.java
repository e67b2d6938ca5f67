/*
 * Both parts are immutable, so a kept TickParams does not change when the manager later replaces
 * its fields.
 */
package pellevan.saykit.core;

/**
 * What one tick hands to the LiveUpdatesRepository.
 */
public final class TickParams {
    public final LiveUpdateState tickState;
    public final TickConfig tickConfig;

    public TickParams(LiveUpdateState tickState, TickConfig tickConfig) {
        this.tickState = tickState;
        this.tickConfig = tickConfig;
    }
}

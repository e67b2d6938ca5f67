/*
 * Records the current duration at construction and later reports the time elapsed since then
 * through the TimeDiffer from AppServices.
 */
package pellevan.saykit.core;

import pellevan.shared.common.TimeDiffer;
import pellevan.shared.platform.CurrentDuration;

public final class TimeSnapshot implements TimeProvider {
    public final TimeProvider delegate;
    public final long startDuration;

    @Override
    public final CurrentDuration getCurrentDuration() {
        return this.delegate.getCurrentDuration();
    }

    @Override
    public final TimeDiffer getTimeDiffer() {
        return this.delegate.getTimeDiffer();
    }

    public TimeSnapshot(AppServices services) {
        this.delegate = services;
        // Sampled once here; delegate must be set first because getCurrentDuration reads through
        // it.
        this.startDuration = getCurrentDuration().getValue();
    }

    public final long elapsed() {
        return this.delegate.getTimeDiffer().getDiff(this.startDuration);
    }
}

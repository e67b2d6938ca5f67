/*
 * Wraps the ads library's AdError in one final field, stored as given, null included.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.AdError;

/**
 * An ad request that failed, with its error.
 */
public final class AdFailure {
    public final AdError error;

    public AdFailure(AdError error) {
        this.error = error;
    }
}

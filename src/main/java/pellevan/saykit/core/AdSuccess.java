/*
 * Wraps the ads library's DTBAdResponse in one final field, stored as given, null included.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.DTBAdResponse;

/**
 * An ad request that succeeded, with its response.
 */
public final class AdSuccess {
    public final DTBAdResponse response;

    public AdSuccess(DTBAdResponse response) {
        this.response = response;
    }
}

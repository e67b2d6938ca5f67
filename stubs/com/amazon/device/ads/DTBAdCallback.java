// Stand-in for Amazon's APS SDK (not served by Maven Central): hears the result of an ad request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}

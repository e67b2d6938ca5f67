// Stand-in for Amazon's APS SDK (not served by Maven Central): the type only, as the SDK calls nothing on it.
package com.amazon.device.ads;

public class AdError {
}

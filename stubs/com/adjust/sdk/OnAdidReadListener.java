// Stand-in for Adjust's SDK (not served by Maven Central): hears the adid.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}

// Stand-in for Adjust's SDK (an Android AAR that reports to Adjust's servers): hears the adid.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}

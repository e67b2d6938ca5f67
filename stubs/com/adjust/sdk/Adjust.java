// Stand-in for Adjust's SDK (an Android AAR that reports to Adjust's servers): keeps the adid it is given and whether the app is resumed.
package com.adjust.sdk;

public final class Adjust {
    /** The adid that getAdid answers with; null until set. */
    public static volatile String adid;
    public static volatile boolean resumed;

    public static void getAdid(OnAdidReadListener listener) {
        // Answers at once, even null; Adjust awaits an adid.
        listener.onAdidRead(adid);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}

// Stand-in for Google's User Messaging Platform (not served by Maven Central): a form that is dismissed at once, with no error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Dismissed at once; the real form waits.
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

// Stand-in for Google's User Messaging Platform (not served by Maven Central): an update succeeds unless failure is set.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    /** The error that the next updates fail with; null for success. */
    public volatile FormError failure;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Answers at once from failure, ignoring activity and parameters; UMP fetches the status
        // asynchronously.
        FormError error = failure;
        if (error == null) {
            onSuccess.onConsentInfoUpdateSuccess();
        } else {
            onFailure.onConsentInfoUpdateFailure(error);
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}

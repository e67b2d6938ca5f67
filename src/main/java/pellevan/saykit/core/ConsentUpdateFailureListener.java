/*
 * Bridges the UMP consent-info update failure callback to a suspended coroutine: when the update
 * fails, the FormError is handed to ContinuationResumer to resume the waiting continuation.
 */
package pellevan.saykit.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The continuation of the caller waiting on the consent update.
     */
    public final CancellableContinuation continuation;

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ContinuationResumer.resume(continuation, error);
    }

    public ConsentUpdateFailureListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}

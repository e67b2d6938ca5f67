/*
 * Turns Amazon DTB ad callbacks into a coroutine result: a failure resumes the continuation with
 * an AdFailure wrapping the AdError, a success with an AdSuccess wrapping the response. Either
 * path builds its wrapper before resuming.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class DtbAdCallbackAdapter implements DTBAdCallback {
    public final CancellableContinuation continuation;

    @Override
    public final void onFailure(AdError error) {
        AdFailure failure = new AdFailure(error);
        ContinuationResumer.resume(continuation, failure);
    }

    @Override
    public final void onSuccess(DTBAdResponse response) {
        AdSuccess success = new AdSuccess(response);
        ContinuationResumer.resume(continuation, success);
    }

    public DtbAdCallbackAdapter(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}

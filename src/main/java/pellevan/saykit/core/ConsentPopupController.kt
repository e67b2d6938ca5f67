/*
 * Turns the callback-based Google User Messaging Platform consent calls into suspend functions.
 * Both entry points first wait for an activity from the shared activity state, and then suspend
 * until the platform's callback resumes them. Showing a form runs in the main coroutine context,
 * while the update path requests fresh consent information with default parameters. A FormError is
 * wrapped in ConsentPopupError, and null means the call succeeded.
 */
package pellevan.saykit.core

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import kotlin.coroutines.resume
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentPopupController(
    private val services: AppServices,
) : ConsentServices by services {
    /**
     * Consent information is fetched once, when the controller is constructed, from the service
     * context.
     */
    val consentInfo = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Resumes with the error given to the dismiss callback, which is null when the form closed
     * without error.
     */
    suspend fun showForm(form: ConsentForm): FormError? {
        val activity = ActivityAwaiter.await(activities.activityState)
        return suspendCancellableCoroutine { continuation ->
            form.show(activity) { error -> continuation.resume(error) }
        }
    }

    suspend operator fun invoke(form: ConsentPopupForm): ConsentPopupError? {
        logger.log("[GoogleConsentPopup][show] form=$form")
        // The form has to be shown on the main thread.
        val error = withContext(
            coroutineContexts.main,
            ShowFormBlock(this, form, null),
        )
        return error?.let { ConsentPopupError(it) }
    }

    suspend operator fun invoke(): ConsentPopupError? {
        logger.log("[GoogleConsentPopup][update]")
        val activity = ActivityAwaiter.await(activities.activityState)
        val error = suspendCancellableCoroutine<FormError?> { continuation ->
            consentInfo.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters
                    .Builder()
                    .build(),
                {
                    // The success callback resumes with null, so invoke returns no error.
                    continuation.resume(null)
                },
                { error ->
                    continuation.resume(error)
                },
            )
        }
        return error?.let { ConsentPopupError(it) }
    }
}

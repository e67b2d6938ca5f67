/*
 * Tests ConsentPopupController with the user-messaging consent library. Called with no form, it
 * updates the consent info and yields null on success or a ConsentPopupError wrapping the
 * FormError. Called with a form, it shows that form over the resumed activity and yields the
 * dismissal error, if there is one. The last test checks that the update-failure listener resumes
 * its coroutine with the error it hears.
 */
package pellevan.saykit

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevan.saykit.core.ConsentPopupController
import pellevan.saykit.core.ConsentPopupError
import pellevan.saykit.core.ConsentPopupForm
import pellevan.saykit.core.ConsentUpdateFailureListener

class ConsentTest : SdkTest() {
    @Test
    fun updateGivesNullOrTheError() {
        activity()
        val info = UserMessagingPlatform.getConsentInformation(app)
        val controller = ConsentPopupController(services)
        assertNull(runBlocking { controller() })
        val error = FormError(2, "offline")
        // Setting failure makes the next update fail with this error; it is reset in finally so a
        // failed assertion cannot leave it in place.
        info.failure = error
        try {
            assertEquals(ConsentPopupError(error), runBlocking { controller() })
        } finally {
            info.failure = null
        }
        assertTrue(logged("[GoogleConsentPopup][update]"))
    }

    @Test
    fun formIsShownOverTheResumedActivity() {
        val activity = activity().get()
        var dismissError: FormError? = null
        var shownOver: Activity? = null
        val form = object : ConsentForm() {
            // The form records the activity it is shown over and dismisses at once with
            // dismissError, which is null on the first call.
            override fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
                shownOver = activity
                listener.onConsentFormDismissed(dismissError)
            }
        }
        val controller = ConsentPopupController(services)
        // onMain runs the call on the main thread; a null result means the dismissal brought no
        // error.
        assertNull(onMain { controller(ConsentPopupForm(form)) })
        assertSame(activity, shownOver)
        dismissError = FormError(3, "closed")
        // On the second call the same form dismisses with code 3, so the controller must return
        // that error wrapped.
        assertEquals(ConsentPopupError(dismissError!!), onMain { controller(ConsentPopupForm(form)) })
    }

    @Test
    fun failureListenerHandsTheErrorOn() {
        val error = FormError(1, "no network")
        val result = runBlocking {
            suspendCancellableCoroutine<FormError> { continuation ->
                val listener = ConsentUpdateFailureListener::class.java.constructors.single().newInstance(continuation)
                (listener as ConsentUpdateFailureListener).onConsentInfoUpdateFailure(error)
            }
        }
        assertSame(error, result)
    }
}

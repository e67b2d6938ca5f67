/*
 * Wraps the User Messaging Platform's form and error types and holds the blocks around showing a
 * form. ShowFormBlock delegates to ConsentPopupController.showForm, and ContinuationResumer gives
 * Java code a static way to resume a waiting coroutine.
 */
package pellevan.saykit.core

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * A consent form of Google's User Messaging Platform, to be shown by ConsentPopupController.
 */
class ConsentPopupForm(val form: ConsentForm)

/**
 * The error that Google's User Messaging Platform gave for an update or a form.
 */
data class ConsentPopupError(val error: FormError)

/**
 * Shows the form through its controller; built with a continuation that is null at every call.
 */
class ShowFormBlock(
    private val controller: ConsentPopupController,
    private val form: ConsentPopupForm,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> FormError? {
    /**
     * Returns whatever showForm gives for the wrapped ConsentForm, a FormError or null.
     */
    override suspend fun invoke(scope: CoroutineScope): FormError? = controller.showForm(form.form)
}

object ContinuationResumer {
    /** Resumes the continuation with value. */
    @JvmStatic
    fun <T> resume(continuation: Continuation<T>, value: T) = continuation.resume(value)
}

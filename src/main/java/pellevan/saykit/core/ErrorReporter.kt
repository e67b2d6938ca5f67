/*
 * Fetches the Crashlytics instance once, at construction, which needs Firebase already
 * initialized.
 */
package pellevan.saykit.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Hands the SDK's caught throwables to Crashlytics.
 */
class ErrorReporter {
    @JvmField
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}

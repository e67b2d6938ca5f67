/*
 * log(message) writes at info level and log(message, throwable) at warning level with the stack
 * trace, both tagged SayKit.
 */
package pellevan.saykit.core

import android.util.Log

/**
 * Writes the SDK's log lines to android.util.Log under one tag.
 */
class Logger {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String, throwable: Throwable) {
        Log.w(TAG, message, throwable)
    }

    companion object {
        const val TAG = "SayKit"
    }
}

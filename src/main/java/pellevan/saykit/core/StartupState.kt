/*
 * Storage checks the key before writing it, so only the launch that finds it absent reports a
 * first start and stores nowSeconds.
 */
package pellevan.saykit.core

import android.content.SharedPreferences

/**
 * The app's first start, kept in the SDK's SharedPreferences.
 */
object StartupState {
    /**
     * Throws until start runs; a second start in one process builds a Storage that finds the key
     * and reports false.
     */
    lateinit var storage: Storage

    fun start(preferences: SharedPreferences, nowSeconds: Long) {
        storage = Storage(preferences, nowSeconds)
    }

    class Storage(preferences: SharedPreferences, nowSeconds: Long) {
        /** Whether this start is the first one. */
        val value = !preferences.contains(KEY)

        /** Epoch seconds of the first start. */
        val firstStartTimestamp =
            if (value) nowSeconds.also { preferences.edit().putLong(KEY, it).apply() } else preferences.getLong(KEY, 0)
    }

    private const val KEY = "SAYKIT_FIRST_START_TIMESTAMP"
}

/*
 * The device id is kept in SharedPreferences under one key; the first read with nothing stored
 * makes a random UUID and stores it.
 */
package pellevan.shared.manager

import android.content.SharedPreferences
import java.util.UUID

/**
 * The device id: a random id made once and kept in the SDK's SharedPreferences.
 */
class DeviceIdManager(private val preferences: SharedPreferences) {
    var value: String
        /**
         * The getter is synchronized, so two first reads run one after the other and the second
         * finds the id the first stored.
         */
        @Synchronized get() = preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also { value = it }
        set(value) = preferences.edit().putString(KEY, value).apply()

    private companion object {
        const val KEY = "SAYKIT_DEVICE_ID"
    }
}

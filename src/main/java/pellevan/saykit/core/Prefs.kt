/*
 * Throws until SayKit.start sets services; apply commits the write to disk asynchronously.
 */
package pellevan.saykit.core

import pellevan.saykit.SayKit

/**
 * Writes into the SDK's SharedPreferences, the same that AppServices.getSharedPreferences gives.
 */
object Prefs {
    fun putInt(key: String, value: Int) = SayKit.services.sharedPreferences.edit().putInt(key, value).apply()
}

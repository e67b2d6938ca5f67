/*
 * Reads manufacturer, model and release from Build once, at construction; os puts Android before
 * the release.
 */
package pellevan.shared.platform

import android.os.Build

/**
 * What the device says of itself.
 */
class SystemInfo {
    val device = Device(Build.MANUFACTURER, Build.MODEL, "Android ${Build.VERSION.RELEASE}")

    class Device(val manufacturer: String, val model: String, val os: String)
}

/*
 * Reads the app's version name from the package manager once, at construction; the name may be
 * null.
 */
package pellevan.shared.common

import android.content.Context

/**
 * The host app's own package info.
 */
class AppInfo(context: Context) {
    val version = Version(context.packageManager.getPackageInfo(context.packageName, 0).versionName)

    class Version(val name: String?)
}

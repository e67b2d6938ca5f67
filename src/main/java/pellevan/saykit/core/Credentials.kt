/*
 * SdkServices builds Credentials from start's key as given; versionCode is always 1.
 */
package pellevan.saykit.core

/**
 * The app key that the host starts the SDK with.
 */
class Credentials(val appKey: String)

/**
 * The SDK's own build.
 */
object SayKitConfig {
    val versionCode = 1
}

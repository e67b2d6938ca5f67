/*
 * Tests device identity and device description. The device id is made once, shared with the config
 * and kept by a later SayKit.start, and a set player id replaces it. DeviceInfo and InstallerInfo
 * trim what the platform reports. A failed install-source lookup sends an exception event and a
 * crash report. PlayerIdUpdater publishes a trimmed player id only when it changes, and the user
 * id follows it.
 */
package pellevan.saykit

import android.content.pm.PackageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import pellevan.saykit.core.DeviceIdProvider
import pellevan.saykit.core.DeviceInfo
import pellevan.saykit.core.Event
import pellevan.saykit.core.GlobalState
import pellevan.saykit.core.InstallerInfo
import pellevan.saykit.core.PlayerIdUpdater
import pellevan.saykit.core.SdkConfig

class DeviceTest : SdkTest() {
    @Test
    fun deviceIdIsMadeOnceAndKept() {
        val id = DeviceIdProvider(services).deviceId
        // The config store reads the same stored id, so both report one value.
        assertEquals(id, (services.configStore as SdkConfig).deviceId)
        // Starting the SDK again must keep the id rather than make a new one.
        SayKit.start(app, "app-key")
        assertEquals(id, DeviceIdProvider(SayKit.services).deviceId)
        assertTrue(logged("[DeviceId] deviceId=$id"))
    }

    @Test
    fun playerIdWinsOverTheDeviceId() {
        // With a player id set, the provider returns it and also writes it over the stored device
        // id.
        GlobalState.playerId = "p9"
        assertEquals("p9", DeviceIdProvider(services).deviceId)
        assertEquals("p9", services.deviceIdManager.value)
    }

    @Test
    fun deviceInfoIsTrimmed() {
        // An empty manufacturer is dropped from deviceName, leaving only the model.
        ShadowBuild.setManufacturer("")
        ShadowBuild.setModel("Pixel 9")
        val info = DeviceInfo(services)
        assertEquals("Pixel 9", info.deviceName)
        assertTrue(info.osName.startsWith("Android"))
    }

    @Test
    fun installerIsTrimmedOrNull() {
        // No install source is set yet, so the lookup throws NameNotFoundException: the result is
        // null, one sk_exception event is sent and Crashlytics records the exception.
        assertNull(InstallerInfo(services).installerPackageName)
        assertEquals(1, events("sk_exception").size)
        assertTrue(FirebaseCrashlytics.getInstance().recorded.last() is PackageManager.NameNotFoundException)
        val packageManager = shadowOf(app.packageManager)
        // Padding around the installer name is trimmed; a blank name then gives null.
        packageManager.setInstallSourceInfo(app.packageName, null, " com.android.vending ")
        assertEquals("com.android.vending", InstallerInfo(services).installerPackageName)
        packageManager.setInstallSourceInfo(app.packageName, null, " ")
        assertNull(InstallerInfo(services).installerPackageName)
    }

    @Test
    fun playerIdIsPublishedOnceAndTheUserIdRefreshed() {
        var changes = 0
        // UNDISPATCHED starts collecting at once, so no change published after this line is
        // missed.
        services.scope.launch(start = CoroutineStart.UNDISPATCHED) { GlobalState.changes.collect { changes++ } }
        val deviceId = SayKit.userId.value
        // Once trimmed, " p1 " and "p1" are the same id and " " is blank, so only one change and
        // one update_player_id event are expected.
        for (id in listOf(" p1 ", "p1", " ")) runBlocking { PlayerIdUpdater(id)() }
        idle()
        assertEquals("p1", SayKit.playerId.current)
        assertEquals("p1", GlobalState.playerId)
        assertEquals(1, changes)
        assertEquals(listOf(Event("update_player_id", 0, 0, "p1", null)), events("update_player_id"))
        // The user id now follows the player id and no longer holds the device id it started with.
        assertEquals("p1", SayKit.userId.value)
        assertTrue(deviceId != "p1")
    }
}

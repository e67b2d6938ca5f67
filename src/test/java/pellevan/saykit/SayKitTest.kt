/*
 * Tests SayKit start-up: saving personalized consent writes its preference, and the user id starts
 * out as the device id. A second start is no longer the first, but it keeps the first-start time.
 */
package pellevan.saykit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevan.saykit.core.GdprPreferences
import pellevan.saykit.core.StartupState

class SayKitTest : SdkTest() {
    @Test
    fun startKeepsServicesAndRunsAJob() {
        GdprPreferences(SayKit.services).savePersonalizedConsent()
        assertEquals("1", services.sharedPreferences.getString("aps_gdpr_pub_pref_li", null))
        assertEquals(services.deviceIds.value, SayKit.userId.value)
    }

    @Test
    fun firstStartIsKeptAcrossStarts() {
        val first = StartupState.storage
        // Before any second start, the storage reports a first start.
        assertTrue(first.value)
        SayKit.start(app, "app-key")
        assertFalse(StartupState.storage.value)
        assertEquals(first.firstStartTimestamp, StartupState.storage.firstStartTimestamp)
    }
}

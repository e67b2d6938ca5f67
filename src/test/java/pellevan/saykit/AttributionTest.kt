/*
 * Tests the attribution payload and the link between app visibility and the Adjust SDK. The
 * payload is JSON carrying the app key, attempt, first-start flag, device id, install time,
 * version and the attribution itself. The last test pauses and stops the activity and expects
 * Adjust to be paused and a visibility line to be logged.
 */
package pellevan.saykit

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pellevan.saykit.core.AttributionManager
import pellevan.saykit.core.AttributionPayloadBuilder
import pellevan.saykit.core.StartupState

class AttributionTest : SdkTest() {
    @Test
    fun payloadCarriesTheStartAndTheAttribution() {
        // Robolectric's package shadow sets the version name so the payload's version can be
        // checked as 2.0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0"
        val attribution = AdjustAttribution().apply { network = "organic" }
        // buildParams suspends, so runBlocking waits for the JSON text before it is parsed.
        val json = JsonParser.parseString(runBlocking { AttributionPayloadBuilder(services).buildParams(attribution, 2) }).asJsonObject
        assertEquals("app-key", json["appKey"].asString)
        assertEquals(2, json["attempt"].asInt)
        assertTrue(json["first_start"].asBoolean)
        assertEquals(services.deviceIds.value, json["idfv"].asString)
        // installTs must match the first-start time that StartupState stored, and idfv the
        // services' device id.
        assertEquals(StartupState.storage.firstStartTimestamp, json["installTs"].asLong)
        assertEquals("1", json["saykit"].asString)
        assertEquals("2.0", json["version"].asString)
        // Keys with no value still appear as JSON null, while edid and install_referrer are left
        // out entirely.
        assertTrue(json["idfa"].isJsonNull)
        assertTrue(json.has("client_time"))
        assertFalse(json.has("edid") || json.has("install_referrer"))
        val data = json["attributionData"].asJsonObject
        assertEquals("organic", data["network"].asString)
        assertTrue(data["adid"].isJsonNull)
        assertEquals(0.0, data["costAmount"].asDouble, 0.0)
    }

    @Test
    fun attributionJsonCarriesTheAdidAndTheCost() {
        // The adid is read from Adjust rather than from the attribution object, so it is set there
        // before building.
        Adjust.adid = "adid-1"
        val attribution = AdjustAttribution().apply { costAmount = 1.5 }
        val json = JsonParser.parseString(runBlocking { AttributionPayloadBuilder(services).getAttributionJson(attribution) }).asJsonObject
        assertEquals("adid-1", json["adid"].asString)
        assertEquals(1.5, json["costAmount"].asDouble, 0.0)
    }

    @Test
    fun visibilityIsMirroredIntoAdjust() {
        // services.attribution must be the very object held by the AttributionManager singleton.
        assertSame(services.attribution, AttributionManager.instance)
        val activity = activity()
        idle()
        assertTrue(Adjust.resumed)
        // Pausing and stopping the only activity sends the app to the background; idle runs the
        // queued work so the change reaches Adjust before the check.
        activity.pause().stop()
        idle()
        assertFalse(Adjust.resumed)
        assertTrue(logged("[AttributionManager] visible=false"))
    }
}

/*
 * Builds the JSON body of an attribution report by combining app, device and config values with a
 * nested object taken from an Adjust attribution. buildParams fills the top-level fields and then
 * embeds the result of buildAttributionData, which suspends until the Adjust SDK returns the adid
 * through its callback. getAttributionJson serializes only that nested object.
 */
package pellevan.saykit.core

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.google.gson.JsonObject

import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine

import pellevan.shared.util.asString

class AttributionPayloadBuilder(
    private val services: AppServices,
) : AttributionServices by services {

    suspend fun buildParams(attribution: AdjustAttribution, attempt: Int): String =
        JsonObject().apply {
            addProperty("appKey", credentials.appKey)
            addProperty("attempt", attempt)
            addProperty("config_version", config.version)
            addProperty("first_start", firstStart.value)
            addProperty("idfa", idfa.value)
            addProperty("idfv", deviceIds.value)
            // The first-start timestamp is read as seconds and reported as a count of whole
            // seconds.
            addProperty(
                "installTs",
                StartupState.storage.firstStartTimestamp.toDuration(DurationUnit.SECONDS).inWholeSeconds,
            )
            addProperty("saykit", saykitConfig.versionCode.asString)
            addProperty("segment", CoreHolder.core.runtime.segment)
            addProperty("ts", currentDuration.value.inWholeSeconds)
            addProperty("version", appInfo.version.name)
            // client_time, edid and install_referrer are left out of the object entirely when
            // their value is null, rather than written as JSON null.
            currentDateTime.valueWithTimezone?.let { value ->
                addProperty("client_time", value)
            }
            edid.value?.let { value ->
                addProperty("edid", value)
            }
            installReferrer.value?.let { value ->
                addProperty("install_referrer", value)
            }
            add("attributionData", buildAttributionData(attribution))
        }.toString()

    suspend fun buildAttributionData(attribution: AdjustAttribution): JsonObject =
        JsonObject().apply {
            addProperty("adgroup", attribution.adgroup)
            // Suspends until the Adjust getAdid callback delivers the adid; a null adid is still
            // added, as JSON null.
            addProperty(
                "adid",
                suspendCancellableCoroutine<String?> { continuation ->
                    Adjust.getAdid { adid -> continuation.resume(adid) }
                },
            )
            addProperty("campaign", attribution.campaign)
            addProperty("clickLabel", attribution.clickLabel)
            // A NaN cost amount is sent as 0.0, while any other value passes through unchanged.
            addProperty("costAmount", attribution.costAmount.takeUnless { it.isNaN() } ?: 0.0)
            addProperty("costCurrency", attribution.costCurrency)
            addProperty("costType", attribution.costType)
            addProperty("creative", attribution.creative)
            addProperty("fbInstallReferrer", attribution.fbInstallReferrer)
            addProperty("network", attribution.network)
            addProperty("trackerName", attribution.trackerName)
            addProperty("trackerToken", attribution.trackerToken)
        }

    /**
     * Each call builds the object again, so the adid is requested from Adjust again.
     */
    suspend fun getAttributionJson(attribution: AdjustAttribution): String =
        buildAttributionData(attribution).toString()
}

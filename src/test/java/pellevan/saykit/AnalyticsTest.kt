/*
 * Tests chunk reporting and the analytics timers against the services SdkTest provides. A chunk
 * start records an event, the session's last name and level, and a start time. Completion is
 * reported once, with the whole seconds elapsed, and a failure before any start is dropped. The
 * timers report elapsed time only for the level and name being tracked, and a pending event can be
 * taken only once.
 */
package pellevan.saykit

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevan.saykit.core.ChunkTracker
import pellevan.saykit.core.Event
import pellevan.saykit.core.TimeSnapshot

class AnalyticsTest : SdkTest() {
    @Test
    fun chunkIsReportedOnceWithItsSeconds() {
        val chunks = ChunkTracker(services)
        // Level 3 and the name go into the event and into configStore, and the event's second
        // number starts at 0.
        chunks.reportStarted("forest", 3, "menu")
        assertEquals(listOf(Event("chunk_started", 3, 0, "forest", "menu")), events("chunk_started"))
        assertEquals("forest", services.configStore.sessionLastEventName)
        assertEquals(3, services.configStore.sessionLastEventLevel)
        assertNotNull(services.adInterstitialLostTracker.chunkStartedAt)
        // Waiting 1100 ms makes sure at least one whole second has passed, so the completed event
        // carries 1.
        Thread.sleep(1100)
        chunks.reportCompleted("menu")
        // The second completion must add nothing: exactly one chunk_completed event is expected.
        chunks.reportCompleted("menu")
        assertEquals(listOf(Event("chunk_completed", 3, 1, "forest", "menu")), events("chunk_completed"))
    }

    @Test
    fun failedChunkIsReportedAsFailed() {
        val chunks = ChunkTracker(services)
        // Failing before any start must send no event; only the failure after cave starts is
        // counted.
        chunks.reportFailed("map")
        chunks.reportStarted("cave", 2, "map")
        chunks.reportFailed("map")
        assertEquals(listOf(Event("chunk_failed", 2, 0, "cave", "map")), events("chunk_failed"))
    }

    @Test
    fun analyticLevelGivesElapsedOnlyWhenUnchanged() {
        val timers = services.analyticsTimers
        // The first set of a new level yields ZERO and saves the level; setting the same level
        // again yields the time since.
        assertEquals(Duration.ZERO, timers.setAnalyticLevel(4))
        assertEquals(4, services.sharedPreferences.getInt("SAYKIT_ANALYTIC_LEVEL", 0))
        assertTrue(timers.setAnalyticLevel(4) > Duration.ZERO)
    }

    @Test
    fun elapsedOnlyForTheTrackedLevelAndName() {
        val timers = services.analyticsTimers
        ChunkTracker(services).reportStarted("forest", 3, "menu")
        // After 5 ms, level 3 and name forest report at least that much, while other levels and
        // names get ZERO.
        Thread.sleep(5)
        assertTrue(timers.getElapsedForLevel(3) >= 5.milliseconds)
        assertEquals(Duration.ZERO, timers.getElapsedForLevel(2))
        assertTrue(timers.getElapsedSinceName("forest") >= 5.milliseconds)
        assertEquals(Duration.ZERO, timers.getElapsedSinceName("cave"))
        // The start left one pending event; taking it clears it, so a second take gives null.
        assertNotNull(timers.takePendingEvent())
        assertEquals(null, timers.takePendingEvent())
    }

    @Test
    fun timeSnapshotMeasuresFromItsConstruction() {
        val snapshot = TimeSnapshot(services)
        Thread.sleep(20)
        // snapshot.elapsed() yields a plain long here; Duration's box-impl method wraps it back
        // into a Duration so it can be compared with 20 ms and 5 s.
        val elapsed = Duration::class.java.getMethod("box-impl", Long::class.java).invoke(null, snapshot.elapsed()) as Duration
        assertTrue(elapsed >= 20.milliseconds && elapsed < 5.seconds)
    }
}

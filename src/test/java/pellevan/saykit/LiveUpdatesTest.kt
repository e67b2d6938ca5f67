/*
 * Tests live updates. Events emitted into the manager update its tick state, snapshot, status and
 * lost list. After one tick interval the repository receives the manager's current state and
 * config. SuspendFetch parses a JSON body and throws IOException on a failing status. The language
 * adapter maps SayKitLanguage to and from a number.
 */
package pellevan.saykit

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import kotlin.time.toJavaDuration
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import pellevan.saykit.core.Logger
import pellevan.saykit.core.ChunkStartedEvent
import pellevan.saykit.core.LostEvent
import pellevan.saykit.core.SayKitLanguageAdapter
import pellevan.saykit.core.StateUpdatedEvent
import pellevan.saykit.core.StatusChangedEvent
import pellevan.saykit.core.SuspendFetch

class LiveUpdatesTest : SdkTest() {
    @Test
    fun eventsAreApplied() {
        val manager = services.liveUpdatesManager
        // tryEmit queues each event without suspending; idle then lets the manager collect all
        // four.
        manager.events.tryEmit(ChunkStartedEvent("forest", 3, "menu", 10))
        manager.events.tryEmit(StateUpdatedEvent("state", 1, "shown", 20))
        manager.events.tryEmit(StatusChangedEvent("active"))
        manager.events.tryEmit(LostEvent("gone"))
        idle()
        // tickState keeps the chunk name first, and stateSnapshot keeps the state value third.
        assertEquals("forest", manager.tickState!!.first)
        assertEquals("shown", manager.stateSnapshot!!.third)
        assertEquals("active", manager.lastStatus)
        assertEquals(listOf("gone"), services.liveUpdatesListener.lost)
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).any { it.msg.startsWith("[LiveUpdates][Manager][onEvent] event=") })
    }

    @Test
    fun ticksHandTheStateToTheRepository() {
        val manager = services.liveUpdatesManager
        manager.events.tryEmit(ChunkStartedEvent("forest", 3, "menu", 10))
        // Idling exactly one tick interval must give exactly one tick, handed the same objects the
        // manager holds.
        idle(manager.tickConfig.interval.toJavaDuration())
        val tick = services.liveUpdatesRepository.ticks.single()
        assertSame(manager.tickState, tick.tickState)
        assertSame(manager.tickConfig, tick.tickConfig)
        assertTrue(logged("[LiveUpdates][Manager][onTick]"))
    }

    @Test
    fun fetchParsesTheBodyAndRaisesAFailure() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("""{"level":3}""".toByteArray()) }
        }
        // Status 500 with length -1 sends no body, and the fetch must throw IOException.
        server.createContext("/fail") { exchange -> exchange.sendResponseHeaders(500, -1) }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // Invoking the fetch suspends until the body has been read and parsed into a JSON
            // tree.
            val json = runBlocking { SuspendFetch(5000, "ok", "$base/ok".toHttpUrl())() }
            assertEquals(JsonParser.parseString("""{"level":3}"""), json)
            assertThrows(IOException::class.java) { runBlocking { SuspendFetch(5000, "fail", "$base/fail".toHttpUrl())() } }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun languageIsWrittenAsItsUnityCode() {
        val gson = GsonBuilder().registerTypeAdapter(SayKitLanguage::class.java, SayKitLanguageAdapter()).create()
        // The language is written as a bare number, not as its enum name; an unknown number such
        // as 99 reads as Unknown instead of failing.
        assertEquals("10", gson.toJson(SayKitLanguage.English))
        assertEquals(SayKitLanguage.Japanese, gson.fromJson("22", SayKitLanguage::class.java))
        assertEquals(SayKitLanguage.Unknown, gson.fromJson("99", SayKitLanguage::class.java))
    }
}

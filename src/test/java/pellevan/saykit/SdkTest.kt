/*
 * Base for Robolectric tests. Before each test it clears the player id and the Adjust adid, starts
 * SayKit, keeps its services and drains the main looper, so start-up work has run; after each test
 * it cancels the SDK scope. Helpers advance that looper, filter the events the SDK sent, search
 * its log tag, build activities and run suspend code through onMain.
 */
package pellevan.saykit

import android.app.Activity
import android.os.Looper
import com.adjust.sdk.Adjust
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pellevan.saykit.core.AppServices
import pellevan.saykit.core.GlobalState
import pellevan.saykit.core.Logger

/** Starts the SDK as a host app does, before each test, on Robolectric's main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class SdkTest {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var services: AppServices

    @Before
    fun startSdk() {
        GlobalState.playerId = null
        Adjust.adid = null
        SayKit.start(app, "app-key")
        services = SayKit.services
        idle()
    }

    @After
    fun stopSdk() = services.scope.cancel()

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    fun events(name: String) = services.eventSender.events.filter { it.name == name }

    fun logged(message: String) = ShadowLog.getLogsForTag(Logger.TAG).any { it.msg == message }

    fun activity() = Robolectric.buildActivity(Activity::class.java).setup()

    /** Runs block in the SDK's scope, on the main looper, and returns what it returned. */
    fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        services.scope.launch { result = runCatching { block() } }
        idle()
        // If block is still suspended after the single idle pass, result stays null and the !!
        // throws, so block must finish within that pass; runCatching brings its exception back
        // here instead of into the scope.
        return result!!.getOrThrow()
    }
}

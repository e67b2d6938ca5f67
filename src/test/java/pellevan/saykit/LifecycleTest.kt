/*
 * Tests how the SDK follows the activity lifecycle. Minimized events fire as the app leaves the
 * foreground and returns, and the session timer counts only foreground time. The activity state
 * holds the resumed activity, and ActivityAwaiter waits on that state.
 */
package pellevan.saykit

import android.app.Activity
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevan.saykit.core.ActivityAwaiter
import pellevan.saykit.core.ActivityHolder
import pellevan.saykit.core.NoActivityHolder

class LifecycleTest : SdkTest() {
    @Test
    fun minimizedEventsFollowTheForeground() {
        val activity = activity()
        idle()
        activity.pause().stop()
        idle()
        activity.restart().start().resume()
        idle()
        // Resume, background, then resume again give minimized levels 0, 1, 0, with 1 marking the
        // move to the background.
        assertEquals(listOf(0, 1, 0), events("sk_app_minimized").takeLast(3).map { it.level })
        assertTrue(logged("[LifecycleTracker][foreground] isForeground=false"))
    }

    @Test
    fun sessionRunsOnlyInTheForeground() {
        val session = SayKit.session
        assertNull(session.job)
        val activity = activity()
        // Three seconds idled in the foreground count as three seconds of session.
        idle(Duration.ofSeconds(3))
        val job = session.job!!
        assertEquals(3.seconds, session.duration)
        activity.pause().stop()
        // Two seconds in the background add nothing: the job is cancelled and cleared, and the
        // duration stays at 3 s.
        idle(Duration.ofSeconds(2))
        assertTrue(job.isCancelled)
        assertNull(session.job)
        assertEquals(3.seconds, session.duration)
        activity.restart().start().resume()
        idle(Duration.ofSeconds(1))
        // One more foreground second brings the total to 4 s, so the session carries on its count
        // rather than restarting.
        assertEquals(4.seconds, session.duration)
    }

    @Test
    fun activityStateHoldsTheResumedActivity() {
        val state = services.activities.activityState
        val activity = activity()
        assertSame(activity.get(), (state.value as ActivityHolder).activity)
        activity.pause()
        // Pausing replaces the holder with the NoActivityHolder singleton.
        assertSame(NoActivityHolder.INSTANCE, state.value)
        var awaited: Activity? = null
        services.scope.launch { awaited = ActivityAwaiter.await(state) }
        idle()
        // While no activity is resumed the awaiter keeps waiting; the resume then hands it that
        // activity.
        assertNull(awaited)
        activity.resume()
        idle()
        assertSame(activity.get(), awaited)
    }
}

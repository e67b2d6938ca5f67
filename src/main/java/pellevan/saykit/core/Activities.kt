/*
 * Turns the Application's activity callbacks into two flows: a count of started activities drives
 * foreground, and resume and pause swap the holder in activityState. Lifecycle hands foreground
 * out read-only, and ActivityAwaiter lets a coroutine wait for a held activity.
 */
package pellevan.saykit.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Follows the app's activities: which one is resumed, and whether any is started.
 */
class Activities(application: Application) : Application.ActivityLifecycleCallbacks {
    private val state = MutableStateFlow<Holder>(NoActivityHolder.INSTANCE)
    /**
     * Started minus stopped; Android starts the next activity before stopping the previous one, so
     * a switch goes 1, 2, 1 and foreground stays true.
     */
    private var started = 0

    /** An ActivityHolder of the resumed activity, else NoActivityHolder. */
    val activityState: StateFlow<Holder> = state

    internal val foreground = MutableStateFlow(false)

    init {
        // Only activities that change state after this runs are seen; one already resumed is not
        // reported until its next resume.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        foreground.value = ++started > 0
    }

    override fun onActivityStopped(activity: Activity) {
        foreground.value = --started > 0
    }

    override fun onActivityResumed(activity: Activity) {
        state.value = ActivityHolderA(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Any pause clears the holder, so between one activity's pause and the next one's resume
        // awaiters keep waiting.
        state.value = NoActivityHolder.INSTANCE
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/**
 * Whether the app is in the foreground: an activity is started.
 */
class Lifecycle(activities: Activities) {
    val foreground: StateFlow<Boolean> = activities.foreground
}

object ActivityAwaiter {
    /** Suspends until state holds an activity, and returns it. */
    suspend fun await(state: StateFlow<Holder>): Activity =
        (state.first { it is ActivityHolder } as ActivityHolder).activity
}

/**
 * The coroutine contexts that the SDK's work runs in.
 */
class CoroutineContexts {
    val main: CoroutineContext = Dispatchers.Main
}

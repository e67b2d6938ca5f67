/*
 * Tests the promo players and a few helpers. The video view hands player state changes and errors
 * to its callback. The web view stays hidden until its page finishes, then shows it, binds the
 * page callback and refuses navigation. AppDirectories reads its directories from a context, and
 * the wrappers close their WebView. The ad callback adapter, safe dialog dismissal and
 * CoroutineHelper.launch are checked last.
 */
package pellevan.saykit

import android.app.Dialog
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pellevan.saykit.core.AdFailure
import pellevan.saykit.core.AdSuccess
import pellevan.saykit.core.CoroutineHelper
import pellevan.saykit.core.DialogUtils
import pellevan.saykit.core.DtbAdCallbackAdapter
import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.player.AppDirectories
import pellevan.saypromo.player.VideoPlaybackCallback
import pellevan.saypromo.player.WebErrorCallback
import pellevan.saypromo.player.WebPageCallback
import pellevan.saypromo.player.WebPlayerClient
import pellevan.saypromo.player.WebPlayerHost
import pellevan.saypromo.widget.SayPromoVideoPlayerView
import pellevan.saypromo.widget.SayPromoWebPlayerView
import pellevan.shared.webview.WebViewHandle
import pellevan.shared.webview.WebViewSession
import pellevan.shared.webview.WebViewTarget
import kotlin.coroutines.Continuation

class SayPromoTest : SdkTest() {
    @Test
    fun videoEventsReachTheCallback() {
        val view = SayPromoVideoPlayerView(activity().get())
        val listeners = mutableListOf<Player.Listener>()
        // The player only records the listener that setPlayer adds and reports a 5000 ms duration,
        // which is enough to drive that listener by hand.
        view.setPlayer(object : Player {
            override fun getDuration() = 5000L
            override fun addListener(listener: Player.Listener) {
                listeners += listener
            }
        })
        val heard = mutableListOf<String>()
        // This ready arrives before any callback is set, so nothing is heard; the list starts with
        // the later events.
        listeners.single().onPlaybackStateChanged(Player.STATE_READY)
        view.callback = object : VideoPlaybackCallback {
            override fun onCompleted() {
                heard += "completed"
            }

            override fun onPrepared(duration: Long, position: Long) {
                heard += "prepared $duration $position"
            }

            override fun onError(error: SayPromoThrowable.Video) {
                heard += error.message!!
            }
        }
        // Ready with the callback set gives prepared with duration 5000 and position 0.
        listeners.single().onPlaybackStateChanged(Player.STATE_READY)
        listeners.single().onPlaybackStateChanged(Player.STATE_ENDED)
        // Error code 4001 becomes a Video error whose message names ERROR_CODE_4001 and carries
        // the cause text.
        listeners.single().onPlayerError(PlaybackException("decoder failed", null, 4001))
        val error = "[VideoPlayerView][onPlayerError] error=ERROR_CODE_4001, message=decoder failed"
        assertEquals(listOf("prepared 5000 0", "completed", error), heard)
    }

    @Test
    fun webPageIsReadyOnceLoadedAndRefusesNavigation() {
        val view = SayPromoWebPlayerView(activity().get())
        var readyHeard = false
        view.readyListener = Runnable { readyHeard = true }
        val errors = mutableListOf<SayPromoThrowable.Web>()
        view.errorCallback = WebErrorCallback { errors += it }
        val pageCallback = object : WebPageCallback {}
        // load sets a WebPlayerClient on the WebView; the shadow lets the test read it back and
        // call it directly.
        view.load("https://promo.invalid/", pageCallback)
        val webView = shadowOf(view.webView)
        val client = webView.webViewClient as WebPlayerClient
        // Until onPageFinished the WebView stays invisible, as the host's constructor left it.
        assertEquals(View.INVISIBLE, view.webView.visibility)
        // Finishing the page must set ready, run readyListener, show the WebView and log onLoaded.
        client.onPageFinished(view.webView, "https://promo.invalid/")
        assertTrue(view.ready && readyHeard)
        assertEquals(View.VISIBLE, view.webView.visibility)
        // The page callback must be registered under PAGE_CALLBACK_NAME.
        assertSame(pageCallback, webView.getJavascriptInterface(WebPlayerHost.PAGE_CALLBACK_NAME))
        assertTrue(logged("[WebPlayerView][onLoaded]"))
        // Error -2 reaches errorCallback as a Web error whose message lists the code, description
        // and URL.
        client.onReceivedError(view.webView, -2, "offline", "https://promo.invalid/")
        assertEquals("onReceivedError: code=-2, description=offline, url=https://promo.invalid/", errors.single().message)
        // Even with a null request the client returns true, so the WebView does not load the new
        // page itself.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, null as WebResourceRequest?))
    }

    @Test
    fun appDirectoriesComeFromTheContext() {
        // AppDirectories is built from a lambda returning the app, and each directory must match
        // the one the app's context reports.
        val directories = AppDirectories { app }
        assertEquals(app.filesDir, directories.filesDir)
        assertEquals(app.cacheDir, directories.cacheDir)
        assertEquals(app.externalCacheDir, directories.externalCacheDir)
    }

    @Test
    fun closeStopsDetachesAndDestroysTheWebView() {
        // Each of the three wrapper types must stop, detach and destroy its WebView on close.
        for (wrap in listOf(::WebViewHandle, ::WebViewSession, ::WebViewTarget)) {
            val parent = FrameLayout(app)
            val webView = WebView(app)
            // The parent gives close something to detach from; afterwards the WebView has no
            // parent.
            parent.addView(webView)
            wrap(webView).close()
            assertNull(webView.parent)
            assertTrue(shadowOf(webView).wasDestroyCalled())
        }
    }

    @Test
    fun dtbCallbackResumesWithTheResult() {
        // The adapter is built through its only constructor with the continuation it resumes.
        fun adapter(continuation: CancellableContinuation<Any>) =
            DtbAdCallbackAdapter::class.java.constructors.single().newInstance(continuation) as DtbAdCallbackAdapter
        val response = DTBAdResponse()
        // onSuccess resumes with an AdSuccess holding the same response; onFailure resumes with an
        // AdFailure holding the same error.
        val success = runBlocking { suspendCancellableCoroutine { adapter(it).onSuccess(response) } }
        assertSame(response, (success as AdSuccess).response)
        val error = AdError()
        val failure = runBlocking { suspendCancellableCoroutine { adapter(it).onFailure(error) } }
        assertSame(error, (failure as AdFailure).error)
    }

    @Test
    fun dismissSafelyDismissesAndSwallowsAFailure() {
        val dialog = Dialog(activity().get())
        dialog.show()
        // A dialog that is showing is dismissed normally.
        DialogUtils.dismissSafely(dialog)
        assertFalse(dialog.isShowing)
        // This dialog's dismiss throws IllegalStateException; the test passes only if
        // dismissSafely catches it.
        DialogUtils.dismissSafely(object : Dialog(app) {
            override fun dismiss() = throw IllegalStateException("not attached")
        })
    }

    @Test
    fun launchStartsAChildOfTheCallersJob() {
        val parent = Job()
        // awaitCancellation keeps the child running until its parent is cancelled.
        val block: suspend CoroutineScope.() -> Unit = { awaitCancellation() }
        // The block is passed as a plain two-argument function, the form the helper's signature
        // takes when called from here.
        @Suppress("UNCHECKED_CAST")
        val child = CoroutineHelper.launch(Dispatchers.Unconfined, block as Function2<Any?, Any?, Any?>, Continuation<Unit>(parent) {}, 0)
        assertSame(child, parent.children.single())
        parent.cancel()
        assertTrue(child.isCancelled)
    }
}

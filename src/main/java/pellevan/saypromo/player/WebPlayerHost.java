/*
 * Base FrameLayout for a promo web page: the constructor makes a WebView, hides it and adds it as
 * the only child. The static helpers take the host as an argument, so code outside it can drive
 * it. They show the WebView, bind the page callback under PAGE_CALLBACK_NAME, stretch the WebView
 * to fill the host and run readyListener. ready and errorCallback are public fields, set and read
 * from outside.
 */
package pellevan.saypromo.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import pellevan.saykit.core.SayKitDebug;

/**
 * A view that shows a promo web page in its WebView. The page stays hidden until it has loaded.
 */
public abstract class WebPlayerHost extends FrameLayout {
    /** The name under which the page reaches the app's WebPageCallback. */
    public static final String PAGE_CALLBACK_NAME = "SayPromo";

    public final WebView webView;
    public boolean ready;
    public WebErrorCallback errorCallback;
    /** Run when the page is ready. */
    public Runnable readyListener;

    public WebPlayerHost(Context context) {
        super(context);
        webView = new WebView(context);
        // The WebView is hidden from the start so a half-loaded page is never shown; only
        // onPageReady makes it visible.
        webView.setVisibility(View.INVISIBLE);
        addView(webView);
    }

    public void onLoaded() {
        SayKitDebug.getLogger().log("[WebPlayerView][onLoaded]");
    }

    public static void onPageReady(WebPlayerHost host) {
        host.webView.setVisibility(View.VISIBLE);
    }

    public static void attachPageCallback(WebPlayerHost host, WebPageCallback pageCallback) {
        host.webView.addJavascriptInterface(pageCallback, PAGE_CALLBACK_NAME);
    }

    public static void applyLayout(WebPlayerHost host) {
        host.webView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void notifyReady(WebPlayerHost host) {
        // readyListener may be unset, and then nothing runs.
        if (host.readyListener != null) host.readyListener.run();
    }
}

/*
 * Drives the web player host through page events: a finished page marks the host ready and runs
 * its setup steps in a fixed order, and load errors reach the host's error callback as
 * SayPromoThrowable.Web. Every link the page tries to follow is blocked.
 */
package pellevan.saypromo.player;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pellevan.saypromo.SayPromoThrowable;
import pellevan.saypromo.widget.SayPromoWebPlayerView;

public final class WebPlayerClient extends WebViewClient {
    public final WebPlayerHost playerHost;
    public final WebPageCallback pageCallback;

    public WebPlayerClient(SayPromoWebPlayerView view, WebPageCallback pageCallback) {
        playerHost = view;
        this.pageCallback = pageCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The flag is set before the helper calls, so each of them runs with ready already true.
        playerHost.ready = true;
        WebPlayerHost.onPageReady(playerHost);
        WebPlayerHost.attachPageCallback(playerHost, pageCallback);
        WebPlayerHost.applyLayout(playerHost);
        WebPlayerHost.notifyReady(playerHost);
        playerHost.onLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        final String message =
                "onReceivedError:" + " code=" + errorCode + ", description=" + description + ", url=" + url;

        final SayPromoThrowable.Web throwable = new SayPromoThrowable.Web(message);

        final WebErrorCallback errorCallback = playerHost.errorCallback;
        if (errorCallback != null) errorCallback.onError(throwable);
    }

    /**
     * Returning true cancels the navigation in the WebView; loadUrl calls made by the app do not
     * pass through here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // override url loading for all urls
        return true;
    }
}

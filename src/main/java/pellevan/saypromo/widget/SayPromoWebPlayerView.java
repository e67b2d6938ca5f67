/*
 * Web player view with JavaScript on: load clears ready, installs a new WebPlayerClient tied to
 * this view and the page callback, then loads the URL.
 */
package pellevan.saypromo.widget;

import android.content.Context;

import pellevan.saypromo.player.WebPageCallback;
import pellevan.saypromo.player.WebPlayerClient;
import pellevan.saypromo.player.WebPlayerHost;

/**
 * The promo web player view: loads a page, and hands the page's calls to pageCallback.
 */
public final class SayPromoWebPlayerView extends WebPlayerHost {
    public SayPromoWebPlayerView(Context context) {
        super(context);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void load(String url, WebPageCallback pageCallback) {
        ready = false;
        // The client is set before loadUrl so that it sees this load's events.
        webView.setWebViewClient(new WebPlayerClient(this, pageCallback));
        webView.loadUrl(url);
    }
}

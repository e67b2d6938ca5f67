/*
 * Holds a single WebView behind the WebViewWrapper interface; close passes this session to
 * WebViewUtils.
 */
package pellevan.shared.webview;

import android.webkit.WebView;

public final class WebViewSession implements WebViewWrapper {
    public final WebView webView;
    public WebViewSession(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void close() {
        WebViewUtils.close(this);
    }

    /**
     * Every WebViewSession equals every other one regardless of its WebView, consistent with the
     * constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebViewSession;
    }

    @Override
    public int hashCode() {
        return WebViewSession.class.hashCode();
    }
}

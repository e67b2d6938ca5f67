/*
 * Wraps a WebView as a WebViewWrapper and routes close through WebViewUtils with this target.
 */
package pellevan.shared.webview;

import android.webkit.WebView;

public final class WebViewTarget implements WebViewWrapper {
    public final WebView webView;
    public WebViewTarget(WebView webView) {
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
     * Equality ignores the wrapped WebView: all targets are equal and share one class-based
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebViewTarget;
    }

    @Override
    public int hashCode() {
        return WebViewTarget.class.hashCode();
    }
}

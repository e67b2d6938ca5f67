/*
 * Pairs a WebView with close; WebViewUtils.close carries out that teardown for any wrapper.
 */
package pellevan.shared.webview;

import android.webkit.WebView;

/**
 * Owns one WebView, and closes it when done.
 */
public interface WebViewWrapper {
    WebView getWebView();

    void close();
}

/*
 * close shuts a wrapper's WebView down in order: it stops loading, detaches the view from any
 * ViewGroup parent, then destroys it.
 */
package pellevan.shared.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

public abstract class WebViewUtils {
    /**
     * Stops the wrapper's WebView, takes it out of its parent and destroys it.
     */
    public static void close(WebViewWrapper wrapper) {
        WebView webView = wrapper.getWebView();
        webView.stopLoading();
        // The WebView is removed from its parent before destroy, as WebView.destroy expects; a
        // WebView with no ViewGroup parent skips this step.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}

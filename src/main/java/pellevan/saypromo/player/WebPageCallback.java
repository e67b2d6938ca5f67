package pellevan.saypromo.player;

/**
 * Carries a promo page's calls to the app: the app's object, whose JavascriptInterface methods the page calls.
 */
public interface WebPageCallback {
}

package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Runs script in an ad WebView: inline text, or a script element loaded from a url.
 */
public class WebViewBridge {
    public static final WebViewBridge instance = new WebViewBridge();

    public static WebViewBridge getInstance() {
        return instance;
    }

    public void injectScriptContent(WebView webView, String script) {
        // A javascript: URL runs the script in the page that is already loaded.
        webView.loadUrl("javascript:" + script);
    }

    /**
     * JSONObject.quote turns key and url into quoted, escaped JS strings, so a quote inside them
     * cannot end the literal. The key becomes the script element's id.
     */
    public void injectScriptUrl(WebView webView, String url, String key) {
        injectScriptContent(webView, "(function(){var s=document.createElement('script');s.id="
                + JSONObject.quote(key) + ";s.src=" + JSONObject.quote(url)
                + ";document.head.appendChild(s);})()");
    }
}

/*
 * Builds JavaScript call strings for an ad session and hands them to the web bridge for the
 * current WebView. Every script goes through run, which drops it without error when the reference
 * yields no view.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Publishes a session's events into its WebView, held weakly.
 */
public class BaseWebController {
    public WebViewRef webViewRef = new WebViewRef(null);

    public void onStart() {
    }

    public void onDestroy() {
        webViewRef.clear();
    }

    public void onPrepareRequest(AdSession session, SessionData sessionData) {
        startSession(session, sessionData, new JSONObject());
    }

    public void setWebView(WebView webView) {
        webViewRef = new WebViewRef(webView);
    }

    public void startSession(AdSession session, SessionData sessionData, JSONObject resources) {
        // quote turns the id into an escaped JSON string literal, so quotes in the id can't break
        // the script; resources is appended as its JSON text.
        run("startSession(" + JSONObject.quote(session.getSessionId()) + "," + resources + ")");
    }

    public void publishEvent(String event, long timestamp) {
        run("publishEvent(" + JSONObject.quote(event) + "," + timestamp + ")");
    }

    public final void run(String script) {
        WebView webView = webViewRef.get();
        if (webView != null) {
            WebViewBridge.getInstance().injectScriptContent(webView, script);
        }
    }
}

/*
 * Runs ad scripts in a JavaScript-enabled WebView. onStart builds the view, injects the HTML
 * content and one script per resource URL, and records the load time. onPrepareRequest turns a
 * session's resource URLs into JSON and starts the session. onDestroy clears the field at once but
 * destroys the view later, using the load time to work out the delay.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WebViewRenderer extends BaseWebController {

    public final String htmlContent;
    public Map<String, ResourceUrl> resourceUrls;
    public WebView webView;
    public Long lastLoadTime = null;

    public WebViewRenderer(Map<String, ResourceUrl> resourceUrls, String htmlContent) {
        this.resourceUrls = resourceUrls;
        this.htmlContent = htmlContent;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadWebView();
    }

    @Override
    public void onPrepareRequest(final AdSession session,
                                SessionData sessionData) {

        JSONObject dataObject = new JSONObject();

        Map<String, ResourceUrl> resourceUrls = sessionData.getResourceUrls();
        // Uses the session's own resource map, not the one given to the constructor.
        for (String resourceName : resourceUrls.keySet()) {
            JsonUtils.putResource(dataObject, resourceName, resourceUrls.get(resourceName));
        }

        startSession(session, sessionData, dataObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        long targetTimeElapsed = 4000L;
        // Clock.now values are treated as nanoseconds and turned into milliseconds; never loaded
        // counts as the full 4000 ms, so the delay falls to the 2000 ms floor.
        long timeElapsedSinceLoad = this.lastLoadTime == null ? targetTimeElapsed :
                TimeUnit.MILLISECONDS.convert(
                        Clock.now() - this.lastLoadTime,
                        TimeUnit.NANOSECONDS
                );

        // Destroy the WebView no sooner than 4 s after loading and at least 2 s from now.
        long timeDelay = Math.max(targetTimeElapsed - timeElapsedSinceLoad, 2000L);

        // Loaded 500 ms ago gives max(3500, 2000) = 3500 ms; loaded 10 s ago gives max(-6000,
        // 2000) = 2000 ms. new Handler() uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            // Read when the Runnable is created, before the field is nulled below, so the delayed
            // task still holds the view.
            public WebView webView = WebViewRenderer.getWebView(WebViewRenderer.this);

            @Override
            public void run() {
                // null when the view was never loaded
                if (webView != null) webView.destroy();
            }
        }, timeDelay);

        this.webView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebView() {
        // Built on the application context from AppContext, not an activity.
        webView = new WebView(AppContext.getInstance().getContext());
        webView.getSettings().setJavaScriptEnabled(true);

        setWebView(webView);

        WebViewBridge.getInstance().injectScriptContent(webView, htmlContent);
        // Each script is injected with its map key passed as the third argument.
        for (String dataKey : resourceUrls.keySet()) {
            String resourceUrl = resourceUrls.get(dataKey).getUrl().toExternalForm();
            WebViewBridge.getInstance().injectScriptUrl(webView, resourceUrl, dataKey);
        }

        // Set after all injections, so the destroy delay counts from the end of loading.
        lastLoadTime = Clock.now();
    }

    public static WebView getWebView(WebViewRenderer renderer) {
        return renderer.webView;
    }

}

/*
 * Owns one WebView that shows an ad page and drives it by loading javascript: URLs that call
 * window.Controller. Callers create the view with createWebView and configure it with
 * setupWebView, then load and show it. WebViewAdState records whether the page is loaded, shown,
 * started and a video ad, and each JavaScript command is sent once the flags it needs are set,
 * whichever event comes last. destroy tears the view down and nulls the field, after which the
 * methods that check for null do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import ir.tapsell.sdk.advertiser.TapsellAdActivity;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.tapsell.sdk.utils.WebViewDefaultInterface;

public class TapsellWebViewManager {
    public WebViewDefaultInterface jsInterface = null;
    public WebView webView = null;
    /**
     * Its flags carry across recreation only through saveState and restoreState.
     */
    public WebViewAdState stateController = new WebViewAdState();

    public final void checkDisplayed() {
        loadUrl("javascript:window.Controller.isDisplayed()");
    }

    public void initJsInterface(Activity activity) {
        jsInterface = new WebViewDefaultInterface(activity);
    }



    public void createWebView(Context context) {
        webView = new WebView(context);
        // The back key destroys the view, but the listener returns false, so the key event still
        // reaches other handlers.
        webView.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
                            TapsellWebViewManager.this.destroy();
                        }
                        return false;
                    }
                });
    }

    public void restoreState(Bundle savedInstanceState) {
        stateController.restore(savedInstanceState);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setupWebView(final TapsellAdActivity activity) {
        // Does nothing until createWebView has run. JavaScript and DOM storage are turned on,
        // media may play without a user gesture, and a new WebViewDefaultInterface is exposed to
        // page scripts as JSInterface. The chrome client only logs console messages, alerts and
        // timeouts through SdkErrorLogger and otherwise keeps the default behavior.
        if (webView == null){
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        initJsInterface(activity);
        webView.addJavascriptInterface(jsInterface, "JSInterface");
        configureWebViewClient();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                SdkErrorLogger.log(activity, "Error Console message:" + consoleMessage.message(), SdkErrorTypeEnum.TAPSELL_BANNER);
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                SdkErrorLogger.log(activity, "Error js alert:" + message, SdkErrorTypeEnum.TAPSELL_BANNER);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsTimeout() {
                SdkErrorLogger.log(activity, "Error js timeout", SdkErrorTypeEnum.TAPSELL_BANNER);
                return super.onJsTimeout();
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void show(boolean isVideoAd) {
        // The video flag is recorded even with no view, while the shown flag is set only when a
        // view exists. If the page has already loaded, a video ad is asked now whether it is
        // displayed; otherwise onLoaded asks later. Playback starts here only if onForeground has
        // already run.
        stateController.setVideoAd(isVideoAd);
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            stateController.setShown(true);
            if (stateController.isLoaded() && stateController.isVideoAd()) {
                checkDisplayed();
            }
            if (stateController.isStarted()) {
                startPlayback();
            }
        }
    }

    public Bundle saveState(Bundle outState) {
        return stateController.save(outState);
    }

    public final void startPlayback() {
        // Posting to the view queues the command on the view's thread. This dereferences webView
        // directly, so callers check for null first.
        webView.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:window.Controller.start()");
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void hide() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public void configureWebViewClient() {
        // Must run after createWebView because it uses webView directly. A finished page marks the
        // state as loaded through onLoaded.
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(webView, url);
                        onLoaded();
                    }

                    @Override
                    public void onReceivedError(
                            WebView view,
                            int errorCode,
                            String description,
                            String failingUrl) {
                    }
                });
    }

    public boolean isShowing() {
        if (webView == null) {
            return false;
        }
        return getWebView().getVisibility() == View.VISIBLE;
    }

    /**
     * Mirror of show: whichever comes second, loading or showing, triggers the displayed check for
     * video ads.
     */
    public final void onLoaded() {
        stateController.setLoaded(true);
        if (stateController.isShown() && stateController.isVideoAd()) {
            checkDisplayed();
        }
    }

    public void makeInvisible() {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    public void makeVisible() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of show for the started flag: playback begins once the ad is both started and shown,
     * in either order.
     */
    public void onForeground() {
        stateController.setStarted(true);
        if (stateController.isShown() && webView != null) {
            startPlayback();
        }
    }

    /**
     * Pause and resume are sent only while the ad is both shown and started, so a page that never
     * got the start command never receives them.
     */
    public void pausePlayback() {
        if (stateController.isShown()) {
            if (stateController.isStarted()) {
                loadUrl("javascript:window.Controller.pause()");
            }
        }
    }

    /**
     * Returns without doing anything when called off the main thread, so a background call leaves
     * the view alive. After the page is blanked and loading stops, pending handler messages are
     * dropped, child views, clients, tag and history are cleared, and the field is nulled so later
     * calls skip the view.
     */
    public void destroy() {
        if (webView == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (jsInterface != null) {
            jsInterface.stopSoundPlayback();
        }
        // simulate leaving the adView page for stopping the media playing
        webView.loadUrl("about:blank");

        webView.stopLoading();

        if (webView.getHandler() != null) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();

        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
        webView = null;
    }

    public void resumePlayback() {
        if (stateController.isShown()) {
            if (stateController.isStarted()) {
                loadUrl("javascript:window.Controller.resume()");
            }
        }
    }
    public void fillLayout() {
        // Makes the view fill its RelativeLayout parent in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (webView != null) {
            webView.setLayoutParams(params);
        }
    }



}

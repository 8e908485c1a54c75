/*
 * Stores the two callbacks of one ad request-and-show cycle and forwards events to them. requestAd
 * and showAd only store their callback through the handle methods, so a subclass override must
 * call super before it can report anything. Each report method does nothing while its callback is
 * still null. A later request or show replaces the stored callback, so events go to the most
 * recent one.
 */
package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Root of every ad type loader. requestAd and showAd keep the callbacks; a subclass reports each
 * event through one method: request events to the request callback, show events to the show
 * listener.
 */
public abstract class BaseAdNetwork {
    public AdRequestCallback requestCallback;
    public AdShowListener showListener;

    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        handleRequestCallback(adRequestCallback);
    }

    public void showAd(AdNetworkShowParams adShowParams) {
        handleShowCallback(adShowParams.getAdNetworksShowCallback());
    }

    public void handleRequestCallback(AdRequestCallback adRequestCallback) {
        requestCallback = adRequestCallback;
    }

    public void handleShowCallback(AdShowListener adShowListener) {
        showListener = adShowListener;
    }

    /**
     * Neither callback is cleared after use, so it can receive further events until it is
     * replaced.
     */
    public void reportAdLoaded(AdResponse response) {
        if (requestCallback != null) requestCallback.onResponse(response);
    }

    public void reportRequestError(AdNetworkError error) {
        if (requestCallback != null) requestCallback.onError(error);
    }

    public void reportShowError(AdNetworkError error) {
        if (showListener != null) showListener.onError(error);
    }

    public void reportAdOpened(AdEvent event) {
        if (showListener != null) showListener.onOpened(event);
    }

    public void reportAdClosed(AdEvent event) {
        if (showListener != null) showListener.onClosed(event);
    }

    public void reportRewarded(AdEvent event) {
        if (showListener != null) showListener.onRewarded(event);
    }

    /**
     * Clicks are only logged; no callback is told.
     */
    public void reportAdClicked() {
        Logger.logDebugWithTag(false, "BaseAdNetwork", "ad clicked");
    }

    /**
     * Empty here; the banner subclass's two-argument destroyAd forwards to it.
     */
    public void destroyAd(AdResponse response) {
    }
}

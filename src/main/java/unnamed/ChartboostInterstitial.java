/*
 * Interstitial loader for the Chartboost SDK that turns the SDK's static delegate callbacks into
 * this loader's report calls. requestAd asks the SDK to cache an ad for the zone and arms
 * waitingForCache, and the delegate then reports loaded, failed, opened and closed events. showAd
 * checks that the SDK holds a cached ad, re-registers this instance's delegate if another has
 * replaced it, and then shows on the main thread.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class ChartboostInterstitial extends BaseAdNetwork {

    /**
     * Set on the SDK through a static setter, so callbacks go to whichever instance registered
     * last.
     */
    public ChartboostDelegate delegate;
    /**
     * True between a cache request and its first cache or load-failure callback.
     */
    public boolean waitingForCache = false;

    public ChartboostInterstitial() {
        createDelegate();
    }

    @Override
    public void requestAd(GeneralAdRequestParams generalAdRequestParams, AdRequestCallback adNetworkCallbacks) {
        super.requestAd(generalAdRequestParams, adNetworkCallbacks);

        Logger.logDebugWithTag(false, "ChartboostInterstitial", "requestInterstitialAd() Called.");

        // Set before calling the SDK, so the cache callback finds the flag armed whenever it
        // arrives.
        waitingForCache = true;
        Chartboost.cacheInterstitial(generalAdRequestParams.getAdNetworkZoneId());
    }

    @Override
    public void showAd(AdNetworkShowParams showParams) {
        super.showAd(showParams);

        Logger.logDebugWithTag(false, "ChartboostInterstitial", "showInterstitialAd() Called.");

        // Without a cached ad, a show error is reported and neither the delegate nor the display
        // is touched.
        boolean isReady = Chartboost.hasInterstitial(showParams.getAdNetworkZoneId());
        if (!isReady) {
            Logger.logError("ChartboostInterstitial", "Ad is not ready");
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.CHARTBOOST, "Ad is not ready"));
            return;
        }

        // If another instance has set its delegate since, a fresh delegate is created and
        // registered so open and close events come back here.
        if (!Chartboost.getDelegate().equals(delegate))
            createDelegate();

        // The display is posted to the main thread, so this method returns before the ad appears.
        MainHandler.post(() -> showInterstitial(showParams));
    }

    public final void createDelegate() {
        delegate = new ChartboostDelegate() {
            @Override
            public void didDismissInterstitial(String location) {
                super.didDismissInterstitial(location);
                Logger.logDebugWithTag(false, "ChartboostInterstitial", "didDismissInterstitial");
                reportAdClosed(new AdEvent(location));
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                super.didFailToLoadInterstitial(location, error);
                Logger.logError("ChartboostInterstitial", "didFailToLoadInterstitial " + error.name());
                // The request has its answer, so a later cache is not taken for it.
                waitingForCache = false;
                reportRequestError(new AdNetworkError(location, AdNetworkEnum.CHARTBOOST, error.name()));
            }

            @Override
            public void didCacheInterstitial(String location) {
                super.didCacheInterstitial(location);
                Logger.logDebugWithTag(false, "ChartboostInterstitial", "didCacheInterstitial " + location);
                // Only the first cache after a request reports a load; clearing the flag makes
                // later cache events for the zone be ignored.
                if (waitingForCache) {
                    reportAdLoaded(new ChartboostAdResponse(location));
                    waitingForCache = false;
                }
            }

            @Override
            public void willDisplayInterstitial(String location) {
                super.willDisplayInterstitial(location);
                Logger.logDebugWithTag(false, "ChartboostInterstitial", "willDisplayInterstitial");
                reportAdOpened(new AdEvent(location));
            }

            // A video display is reported like an interstitial display, through reportAdOpened.
            @Override
            public void willDisplayVideo(String location) {
                super.willDisplayVideo(location);
                Logger.logDebugWithTag(false, "ChartboostInterstitial", "willDisplayVideo");
                reportAdOpened(new AdEvent(location));
            }
        };
        // Registering replaces any delegate set earlier, including one from another instance.
        Chartboost.setDelegate(delegate);
    }

    /**
     * Static, so it uses only the zone id from the parameters.
     */
    public static void showInterstitial(AdNetworkShowParams showParams) {
        Chartboost.showInterstitial(showParams.getAdNetworkZoneId());
    }
}

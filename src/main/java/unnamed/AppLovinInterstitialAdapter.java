/*
 * Runs an AppLovin interstitial through two calls: requestAd loads an ad for the request's zone ID
 * and wraps it in an AppLovinAdResponse, and showAd later accepts only that response type and
 * renders its ad in a dialog. Both methods call the base method first and report SDK or response
 * problems synchronously. They post the actual load or show through MainHandler, so success and
 * failure events arrive after the method returns. The private notify and dispatch helpers each
 * forward to a single base report method.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Bridges AppLovin interstitial load and show callbacks onto the BaseAdNetwork events (loaded,
 * request error, opened, closed).
 */
public class AppLovinInterstitialAdapter extends BaseAdNetwork {

    @Override
    public void requestAd(final GeneralAdRequestParams adRequestParams, final AdRequestCallback callback) {
        // The base request handling runs before the SDK check, so it takes effect even for
        // requests that fail right after.
        super.requestAd(adRequestParams, callback);
        Logger.logDebugWithTag(false, "AppLovinInterstitial", "requestInterstitialAd() Called.");
        final AppLovinSdk sdk = AppLovinSdk.getInstance(adRequestParams.getActivity());
        // Without an SDK instance, the error is reported right away and no listener is built or
        // load posted, so exactly one of reportRequestError or reportAdLoaded fires per request.
        if (sdk == null) {
            Logger.logError("AppLovinInterstitial", "sdk not initialized");
            reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }
        // The listener captures adRequestParams, so both outcomes tag the load with the same zone
        // ID.
        AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Logger.logDebugWithTag(false, "AppLovinInterstitial", "onInterstitialLoaded");
                // Wrapping the ad in AppLovinAdResponse is what showAd later checks for; any other
                // response type fails there.
                notifyLoaded(new AppLovinAdResponse(appLovinAd, adRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int statusCode) {
                Logger.logError("AppLovinInterstitial", "onInterstitialFailedToLoad " + statusCode);
                // The AppLovin status code is kept in the error along with the zone ID and the
                // message.
                dispatchLoadFailure(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, statusCode, "onInterstitialFailedToLoad"));
            }
        };

        // Only the load is posted, so requestAd returns at once and the listener reports the
        // outcome later.
        MainHandler.post(() -> loadAd(sdk, adRequestParams, listener));
    }

    private static void loadAd(AppLovinSdk sdk, GeneralAdRequestParams adRequestParams, AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAdForZoneId(adRequestParams.getAdNetworkZoneId(), listener);
    }

    @Override
    public void showAd(final AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        Logger.logDebugWithTag(false, "AppLovinInterstitial", "showInterstitialAd() Called.");

        AppLovinSdk sdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (sdk == null) {
            Logger.logError("AppLovinInterstitial", "sdk not initialized");
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }

        // instanceof is also false for a null response, so a missing response, or one from another
        // network, ends here with a show error.
        if (!(adNetworkShowParams.getAdResponse() instanceof AppLovinAdResponse)) {
            final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
            Logger.logDebugWithTag(false, "AppLovinInterstitial", "The Ad Response Is Not Instance of " + adNetworkEnum.name());
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum, "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
            return;
        }

        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkShowParams.getAdResponse();
        // A response can exist without an ad; showing then fails through reportShowError instead of
        // calling showAndRender with null.
        if (adResponse.getAd() == null) {
            Logger.logDebugWithTag(false, "AppLovinInterstitial", "The Ad Is Null to Show!");
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "The Ad Is Null to Show!"));
            return;
        }

        // A new dialog is made for each show call, and all listeners are attached before the post
        // below, so they are in place before showAndRender runs.
        AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(sdk, adNetworkShowParams.getActivity());
        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Logger.logDebugWithTag(false, "AppLovinInterstitial", "onInterstitialDisplayed");
                notifyDisplayed(new AdEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Logger.logDebugWithTag(false, "AppLovinInterstitial", "onInterstitialHidden");
                notifyHidden(new AdEvent(adNetworkShowParams.getAdNetworkZoneId()));
            }
        });
        // Clicks are only logged; no base event is reported for them.
        adDialog.setAdClickListener(appLovinAd -> {
            logInterstitialClicked(appLovinAd);
        });
        // Video playback start and end are also only logged; percentViewed and fullyWatched are
        // not used.
        adDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Logger.logDebugWithTag(false, "AppLovinInterstitial", "onInterstitialVideoPlaybackBegan");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Logger.logDebugWithTag(false, "AppLovinInterstitial", "onInterstitialVideoPlaybackEnded");
            }
        });
        // Rendering happens in the posted task, so showAd returns before the ad appears.
        MainHandler.post(() -> showDialog(adDialog, adResponse));
    }

    private static void showDialog(AppLovinInterstitialAdDialog adDialog,
                                    AppLovinAdResponse adResponse) {
        adDialog.showAndRender(adResponse.getAd());
    }

    private static void logInterstitialClicked(AppLovinAd appLovinAd) {
        Logger.logDebugWithTag(true, "AppLovinInterstitial", "onInterstitialClicked");
    }

    /**
     * Display callbacks map onto base events: hidden becomes reportAdClosed and displayed becomes
     * reportAdOpened.
     */
    private void notifyHidden(AdEvent adEvent) {
        reportAdClosed(adEvent);
    }

    private void notifyDisplayed(AdEvent adEvent) {
        reportAdOpened(adEvent);
    }

    /**
     * Load outcomes map the same way: a received ad becomes reportAdLoaded and a failed load
     * becomes reportRequestError.
     */
    private void notifyLoaded(AdResponse adResponse) {
        reportAdLoaded(adResponse);
    }

    private void dispatchLoadFailure(AdNetworkError adNetworkError) {
        reportRequestError(adNetworkError);
    }
}

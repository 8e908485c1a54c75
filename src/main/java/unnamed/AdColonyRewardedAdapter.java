/*
 * Loads and shows an AdColony rewarded video. requestAd configures the SDK, then posts a request
 * to the main handler that registers a fresh listener; that listener's callbacks reach the base
 * adapter's report methods through the static notify helpers. showAd expects the AdColonyResponse
 * produced by a successful load, rejects it if it is missing, empty or expired, installs a reward
 * listener and posts playback to the main handler. A request must therefore have reached
 * onAdFilled, and the response must be passed back in the show params, before showAd can play
 * anything.
 */
package unnamed;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * The options passed in are handed to the SDK call when an ad is requested.
 */
public class AdColonyRewardedAdapter extends AdNetworkBaseAdapter {

    /**
     * Final, so every configure call made by this adapter reuses the same options object.
     */
    public final AdColonyAppOptions options;

    public AdColonyRewardedAdapter(AdColonyAppOptions options) {
        this.options = options;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback callback) {
        super.requestAd(adRequestParams, callback);
        Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "requestRewardedVideoAd() Called.");
        // Configure runs on the calling thread with the activity, the app-wide AdColony id from
        // AppDataProvider and the zone id, so it is already done when the posted request runs.
        AdColony.configure(
                adRequestParams.getActivity(),
                options,
                AppDataProvider.getInstance().adNetworksInfo.adColonyId,
                adRequestParams.getAdNetworkZoneId()
        );

        // Deferred to the main handler, so the listener is registered after requestAd returns.
        MainHandler.post(() -> setAdListener(adRequestParams));
    }

    private void setAdListener(GeneralAdRequestParams adParam) {
        String zoneId = adParam.getAdNetworkZoneId();

        // Each request builds a new anonymous listener; its callbacks pass
        // AdColonyRewardedAdapter.this, so events reach the adapter that made the request.
        AdColony.requestInterstitial(zoneId, new AdColonyListener() {

            @Override
            public void onAdClicked(com.adcolony.sdk.AdColonyInterstitial ad) {
                super.onAdClicked(ad);
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdClicked");
            }

            @Override
            public void onAdClosed(com.adcolony.sdk.AdColonyInterstitial ad) {
                super.onAdClosed(ad);
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdClosed");
                notifyClosed(AdColonyRewardedAdapter.this, new AdEvent(ad.getZoneID()));
            }

            @Override
            public void onAdExpiring(com.adcolony.sdk.AdColonyInterstitial ad) {
                super.onAdExpiring(ad);
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdExpiring");
                // On expiry the same zone is requested again with this same listener, so a new
                // fill arrives at onAdFilled and is reported as loaded once more.
                AdColony.requestInterstitial(ad.getZoneID(), this);
            }

            @Override
            public void onAdOpened(com.adcolony.sdk.AdColonyInterstitial ad) {
                super.onAdOpened(ad);
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdOpened Called!");
                notifyOpened(AdColonyRewardedAdapter.this, new AdEvent(ad.getZoneID()));
            }

            @Override
            public void onAdFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdRequestFilled");
                // The response pairs the SDK ad with the zone id from the request params, which is
                // how showAd gets the ad object back later.
                AdColonyResponse response = new AdColonyResponse(ad, adParam.getAdNetworkZoneId());
                notifyLoaded(AdColonyRewardedAdapter.this, response);
            }

            @Override
            public void onAdRequestFailed(com.adcolony.sdk.AdColonyInterstitial ad) {
                super.onAdRequestFailed(ad);
                Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewardedVideoAdRequestNotFilled");
                // Every not-filled result becomes a request error tagged AD_COLONY with the
                // requested zone id.
                notifyFailure(AdColonyRewardedAdapter.this, new AdNetworkError(adParam.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "onRewardedVideoAdRequestNotFilled"));
            }

        });
    }

    @Override
    public void showAd(AdNetworkShowParams adParams) {
        super.showAd(adParams);
        Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "showRewardedVideoAd() Called.");

        // Also false when the response is null, so a show without any load result ends here with a
        // show error and no SDK call.
        if (!(adParams.getAdResponse() instanceof AdColonyResponse)) {

            String message = "The Ad Response Is Not Instance of " + AdNetworkEnum.AD_COLONY.name();
            Logger.logDebugWithTag(false, "AdColonyRewardedVideo", message);
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, message));
            return;
        }

        AdColonyResponse adColonyResponse = (AdColonyResponse) adParams.getAdResponse();

        if (adColonyResponse.getAd() == null) {

            Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "The Ad Is Null to Show!");
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "The Ad Is Null to Show!"));
            return;
        }

        // An expired ad is reported as a show error, not played.
        if (adColonyResponse.getAd().isExpired()) {
            String errorMessage = "The Ad is Expired!";
            Logger.logDebugWithTag(false, "AdColonyRewardedVideo", errorMessage);
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, errorMessage));
            return;
        }

        // The reward listener is set before playback is posted, so a reward that arrives during
        // the video finds it; it captures these show params for the zone id.
        AdColony.setRewardListener(rewardResult -> onRewardGranted(adParams, rewardResult));

        MainHandler.post(() -> playAd(adColonyResponse));

    }

    private void onRewardGranted(AdNetworkShowParams adParams, RewardResult rewardResult) {
        Logger.logDebugWithTag(false, "AdColonyRewardedVideo", "onRewarded");
        // Only successful results are reported as rewarded; a failed result is just logged.
        if (rewardResult.isSuccess()) {
            reportRewarded(new AdEvent(adParams.getAdNetworkZoneId()));
        }
    }

    /**
     * Calls show() without a null check; showAd has already rejected a null or expired ad before
     * posting this.
     */
    public static void playAd(AdColonyResponse adColonyResponse) {
        adColonyResponse.getAd().show();
    }

    /**
     * Static helpers taking the adapter explicitly, so the anonymous listener can call the
     * instance's report methods.
     */
    public static void notifyOpened(AdColonyRewardedAdapter adapter, AdEvent adEvent) {
        adapter.reportAdOpened(adEvent);
    }

    public static void notifyClosed(AdColonyRewardedAdapter adapter, AdEvent adEvent) {
        adapter.reportAdClosed(adEvent);
    }

    public static void notifyFailure(AdColonyRewardedAdapter adapter, AdNetworkError adNetworkError) {
        adapter.reportRequestError(adNetworkError);
    }

    public static void notifyLoaded(AdColonyRewardedAdapter adapter, AdResponse response) {
        adapter.reportAdLoaded(response);
    }
}

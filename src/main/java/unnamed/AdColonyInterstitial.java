/*
 * Runs one AdColony interstitial zone through the shared loader base class. requestAd configures
 * AdColony with the stored options, then requests the zone on the main thread and turns AdColony's
 * fill, failure, open and close callbacks into the base class's reports. showAd accepts only a
 * filled, unexpired AdColonyResponse and plays it on the main thread through
 * AdColonyRewardedAdapter.playAd.
 */
package unnamed;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * AdColony interstitial zone: loads and shows as AdColonyRewardedAdapter does, without a reward.
 */
public class AdColonyInterstitial extends BaseAdNetwork {
    /**
     * Passed to AdColony.configure on every request, so it carries whatever consent setting it was
     * built with.
     */
    public final AdColonyAppOptions options;

    public AdColonyInterstitial(AdColonyAppOptions options) {
        this.options = options;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        // The base class call runs first, before any report, so the callback is in place before a
        // result can be reported.
        super.requestAd(adRequestParams, adRequestCallback);
        Logger.logDebugWithTag(false, "AdColonyInterstitial", "requestInterstitialAd() Called.");
        String zoneId = adRequestParams.getAdNetworkZoneId();
        // Configure receives the app id from the shared network info and the zone id, and it runs
        // before the zone is requested.
        AdColony.configure(adRequestParams.getActivity(), options, AppDataProvider.getInstance().adNetworksInfo.adColonyId, zoneId);
        // The request is posted to the main thread, and the callbacks come back through this
        // listener.
        MainHandler.post(() -> AdColony.requestInterstitial(zoneId, new AdColonyListener() {
            @Override
            public void onAdFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
                // The ad is wrapped together with the requested zone id, so showAd can later check
                // its type and expiry.
                reportAdLoaded(new AdColonyResponse(ad, zoneId));
            }

            @Override
            public void onAdRequestFailed(com.adcolony.sdk.AdColonyInterstitial ad) {
                reportRequestError(new AdNetworkError(zoneId, AdNetworkEnum.AD_COLONY, "onInterstitialAdRequestNotFilled"));
            }

            @Override
            public void onAdOpened(com.adcolony.sdk.AdColonyInterstitial ad) {
                // Open and close events use the ad's own zone id, not the id the request used.
                reportAdOpened(new AdEvent(ad.getZoneID()));
            }

            @Override
            public void onAdClosed(com.adcolony.sdk.AdColonyInterstitial ad) {
                reportAdClosed(new AdEvent(ad.getZoneID()));
            }
        }));
    }

    @Override
    public void showAd(AdNetworkShowParams adParams) {
        super.showAd(adParams);
        Logger.logDebugWithTag(false, "AdColonyInterstitial", "showInterstitialAd() Called.");
        AdColonyResponse response = adParams.getAdResponse() instanceof AdColonyResponse
                ? (AdColonyResponse) adParams.getAdResponse() : null;
        // The checks run in order (wrong response type, then null ad, then expired ad), and the
        // first one that fails gives the message; null means the ad can be played.
        String message = response == null ? "The Ad Response Is Not Instance of " + AdNetworkEnum.AD_COLONY.name()
                : response.getAd() == null ? "The Ad Is Null to Show!"
                : response.getAd().isExpired() ? "The Ad is Expired!" : null;
        if (message != null) {
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, message));
            return;
        }
        // Only reached with a valid response; play is posted to the main thread like the request.
        MainHandler.post(() -> AdColonyRewardedAdapter.playAd(response));
    }
}

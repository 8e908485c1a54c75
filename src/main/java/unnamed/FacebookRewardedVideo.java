/*
 * Loads and shows a rewarded video through the com.facebook.ads RewardedVideoAd and turns its
 * listener events into the adapter's report calls. notifyRequestComplete creates an ad for the
 * zone, registers a listener and starts loading. A successful load wraps the ad and the local zone
 * id in an AdNetworkResponse, which later comes back as the show params' ad response.
 * notifyShowCallback checks that response before calling show.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class FacebookRewardedVideo extends AdNetworkBaseAdapter {

    @Override
    public void notifyRequestComplete(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        super.notifyRequestComplete(adRequestParams, adRequestCallback);

        Logger.logDebugWithTag(false, "FacebookRewardedVideo", "requestRewardedVideoAd");

        // The ad is built from the request's activity and network zone id, and is final so the
        // listener can pass this same instance to reportAdLoaded.
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId());
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", "onError: " + adError.getErrorCode() + " msg: " + adError.getErrorMessage());
                reportRequestError(AdNetworkError.getError(AdNetworkEnum.FACEBOOK, adError));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", " onAdLoaded: ");
                reportAdLoaded(AdNetworkResponse.newInstance(rewardedVideoAd, adRequestParams.getZoneLocalId()));
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", " onAdClicked");
                reportAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", " onLoggingImpression");
                // Impressions bypass the adapter's report calls and go straight into the log
                // repository, keyed by the local zone id.
                LogRepository.getInstance().insertLogModel(LogModel.getImpressionLog(AdNetworkEnum.FACEBOOK, adRequestParams.getZoneLocalId()));
            }

            @Override
            public void onRewardedVideoCompleted() {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", " onRewardedVideoCompleted");
                // Completion and close events carry the network zone id, while the load response
                // and impression log use the local zone id.
                reportRewarded(new AdEvent(adRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onRewardedVideoClosed() {
                Logger.logDebugWithTag(false, "FacebookRewardedVideo", " onRewardedVideoClosed");
                reportAdClosed(new AdEvent(adRequestParams.getAdNetworkZoneId()));
            }
        });
        rewardedVideoAd.loadAd();
    }

    @Override
    public void notifyShowCallback(AdNetworkShowParams adShowParams) {
        super.notifyShowCallback(adShowParams);
        Logger.logDebugWithTag(false, "FacebookRewardedVideo", "show");
        // The cast expects the stored response to be the AdNetworkResponse built in onAdLoaded;
        // any other type throws ClassCastException.
        final AdNetworkResponse adNetworkResponse = (AdNetworkResponse) adShowParams.getAdResponse();
        // A missing response, a missing ad and an unloaded ad all give the same error; its zone id
        // is null only when the response itself is null.
        if (adNetworkResponse == null ||
                adNetworkResponse.getRewardedVideoAd() == null ||
                !adNetworkResponse.getRewardedVideoAd().isAdLoaded()) {
            reportShowError(new AdNetworkError(adNetworkResponse == null ? null : adNetworkResponse.getZoneLocalId(), AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet."));
            Logger.logError("FacebookRewardedVideo", "The ad wasn't loaded yet.");
            return;
        }
        // A loaded ad can still be invalidated, so expiry is reported as its own error instead of
        // calling show.
        if (adNetworkResponse.getRewardedVideoAd().isAdInvalidated()) {
            reportShowError(new AdNetworkError(adNetworkResponse.getZoneLocalId(), AdNetworkEnum.FACEBOOK, "The ad is expired."));
            Logger.logError("FacebookRewardedVideo", "The ad is expired.");
            return;
        }
        adNetworkResponse.getRewardedVideoAd().show();
    }
}

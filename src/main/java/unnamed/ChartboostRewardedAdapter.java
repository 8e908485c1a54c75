/*
 * Connects Chartboost rewarded video to the base ad-network callbacks. The constructor installs a
 * ChartboostDelegate that turns display, dismissal, completion, cache and load-failure events into
 * reportAdOpened, reportAdClosed, reportRewarded, reportAdLoaded and reportRequestError. requestAd
 * sets rewardedRequested and asks Chartboost to cache the zone's video, and the delegate reports a
 * load only while that flag is set. showAd checks that a video is cached, reinstalls the delegate
 * if Chartboost's global delegate was replaced, then shows the video on the main thread.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class ChartboostRewardedAdapter extends BaseAdNetwork {

    /**
     * requestAd sets this and the first didCacheRewardedVideo after it clears it, so cache events
     * this adapter did not ask for produce no load report. A load failure leaves the flag set.
     */
    public boolean rewardedRequested = false;

    public ChartboostDelegate delegate;

    public ChartboostRewardedAdapter() {
        installDelegate();
    }


    @Override
    public void requestAd(GeneralAdRequestParams adRequestParameters, final AdRequestCallback responseObserver) {
        super.requestAd(adRequestParameters, responseObserver);
        Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "requestRewardedVideoAd() Called.");
        rewardedRequested = true;
        Chartboost.cacheRewardedVideo(adRequestParameters.getAdNetworkZoneId());
    }

    @Override
    public void showAd(final AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "show");

        if (!Chartboost.hasRewardedVideo(adNetworkShowParams.getAdNetworkZoneId())) {
            Logger.logError("ChartboostRewardedVideo", "Ad is not ready");
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.CHARTBOOST, "Ad is not ready"));
        } else {
            // Chartboost keeps one static delegate, so another adapter may have replaced it.
            // Reinstalling lets this instance receive the show events again.
            if (!Chartboost.getDelegate().equals(delegate)) {
                installDelegate();
            }
            MainHandler.post(() -> {
                showRewardedVideo(adNetworkShowParams);
            });
        }
    }

    public final void installDelegate() {
        delegate = new ChartboostDelegate() {
            @Override
            public void willDisplayVideo(String location) {
                super.willDisplayVideo(location);
                Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "willDisplayVideo");
                reportAdOpened(new AdEvent(location));
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                super.didDismissRewardedVideo(location);
                Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "didDismissRewardedVideo");
                reportAdClosed(new AdEvent(location));
            }

            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                super.didCompleteRewardedVideo(location, reward);
                Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "didCompleteRewardedVideo " + reward);
                reportRewarded(new AdEvent(location));
            }

            @Override
            public void didCacheRewardedVideo(String location) {
                super.didCacheRewardedVideo(location);
                Logger.logDebugWithTag(false, "ChartboostRewardedVideo", "didCacheRewardedVideo " + location);
                if (rewardedRequested) {
                    reportAdLoaded(new ChartboostAdResponse(location));
                    rewardedRequested = false;
                }
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                super.didFailToLoadRewardedVideo(location, error);
                Logger.logError("ChartboostRewardedVideo", "didFailToLoadRewardedVideo " + error.name());
                reportRequestError(new AdNetworkError(location, AdNetworkEnum.CHARTBOOST, error.name()));
            }


        };
        // Registering through the static setter means the most recently constructed or reinstalled
        // adapter receives every Chartboost event, for every location.
        Chartboost.setDelegate(delegate);
    }

    public static void showRewardedVideo(final AdNetworkShowParams adNetworkShowParams) {
        Chartboost.showRewardedVideo(adNetworkShowParams.getAdNetworkZoneId());
    }
}

/*
 * Loads and shows one AdMob rewarded zone through the shared loader base class. requestAd loads
 * asynchronously with the stored request and reports either an AdContainer holding the ad or an
 * error carrying AdMob's message. showAd checks that it was given a container with a rewarded ad,
 * attaches an AdMobShowCallback, then shows the ad and reports the reward.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * AdMob rewarded zone: loads through the Google Mobile Ads SDK with the zone's request and shows
 * the loaded ad, reporting the reward.
 */
public class AdMobRewardedLoader extends BaseAdNetwork {
    /**
     * The same request is used for every load this loader makes.
     */
    public final AdRequest adRequest;

    public AdMobRewardedLoader(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        // The base class call comes first, so the load callbacks below can report to it.
        super.requestAd(adRequestParams, adRequestCallback);
        RewardedAd.load(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // The container carries only the rewarded ad; showAd later reads it back
                        // from there.
                        AdContainer adContainer = new AdContainer();
                        adContainer.rewardedAd = ad;
                        reportAdLoaded(adContainer);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                                error.getMessage()));
                    }
                });
    }

    @Override
    public void showAd(AdNetworkShowParams showParams) {
        super.showAd(showParams);
        // A response of another type, or a container without a rewarded ad, leads to a show error
        // and nothing is shown.
        if (!(showParams.getAdResponse() instanceof AdContainer)
                || ((AdContainer) showParams.getAdResponse()).getRewardedAd() == null) {
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The ad wasn't loaded yet."));
            return;
        }
        // The zone id is captured once for both the show callback and the reward lambda.
        String zoneId = showParams.getAdNetworkZoneId();
        RewardedAd ad = ((AdContainer) showParams.getAdResponse()).getRewardedAd();
        ad.setFullScreenContentCallback(new AdMobShowCallback(this, zoneId));
        // The reward callback ignores the amount and type of the reward and reports a rewarded
        // event for the zone.
        ad.show(showParams.getActivity(), reward -> reportRewarded(new AdEvent(zoneId)));
    }
}

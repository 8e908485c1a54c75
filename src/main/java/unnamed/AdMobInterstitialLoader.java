/*
 * Loads and shows one AdMob interstitial zone through the shared loader base class. requestAd
 * loads asynchronously with the stored request and reports either an AdContainer holding the ad or
 * an error carrying AdMob's message. showAd checks that it was given a container with an
 * interstitial, attaches an AdMobShowCallback, and then shows the ad.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * AdMob interstitial zone: loads through the Google Mobile Ads SDK with the zone's request and
 * shows the loaded ad.
 */
public class AdMobInterstitialLoader extends BaseAdNetwork {
    /**
     * The same request is used for every load this loader makes.
     */
    public final AdRequest adRequest;

    public AdMobInterstitialLoader(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        // The base class call comes first, so the load callbacks below can report to it.
        super.requestAd(adRequestParams, adRequestCallback);
        // The zone id of the request params is used as AdMob's ad unit id.
        InterstitialAd.load(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The container carries only the interstitial; showAd later reads it back
                        // from there.
                        AdContainer adContainer = new AdContainer();
                        adContainer.interstitialAd = ad;
                        reportAdLoaded(adContainer);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // AdMob's load error message is passed on with the zone id and network.
                        reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                                error.getMessage()));
                    }
                });
    }

    @Override
    public void showAd(AdNetworkShowParams showParams) {
        super.showAd(showParams);
        // A response of another type, or a container without an interstitial, leads to a show
        // error and nothing is shown.
        if (!(showParams.getAdResponse() instanceof AdContainer)
                || ((AdContainer) showParams.getAdResponse()).getInterstitialAd() == null) {
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The ad wasn't loaded yet."));
            return;
        }
        InterstitialAd ad = ((AdContainer) showParams.getAdResponse()).getInterstitialAd();
        // The callback is attached before show, so the opened, dismissed and failed events reach
        // this loader.
        ad.setFullScreenContentCallback(new AdMobShowCallback(this, showParams.getAdNetworkZoneId()));
        ad.show(showParams.getActivity());
    }
}

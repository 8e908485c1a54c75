package unnamed;

import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/**
 * AdMob interstitial zone: this ad type is not supported, so a request ends in an error.
 */
public class AdMobInterstitialLoader extends BaseAdNetwork {
    public final AdRequest adRequest;

    public AdMobInterstitialLoader(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        super.requestAd(adRequestParams, adRequestCallback);
        reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                "This Ad Type Is Not Supported"));
    }
}

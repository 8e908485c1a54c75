package unnamed;

import com.adcolony.sdk.AdColonyAppOptions;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/**
 * AdColony interstitial zone: this ad type is not supported, so a request ends in an error.
 */
public class AdColonyInterstitial extends BaseAdNetwork {
    public final AdColonyAppOptions options;

    public AdColonyInterstitial(AdColonyAppOptions options) {
        this.options = options;
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        super.requestAd(adRequestParams, adRequestCallback);
        reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY,
                "This Ad Type Is Not Supported"));
    }
}

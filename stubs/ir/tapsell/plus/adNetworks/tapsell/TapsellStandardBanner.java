// Stand-in for the Tapsell Plus SDK's Tapsell banner loader: answers no fill.
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import unnamed.BaseBannerAdNetwork;
import unnamed.AdNetworkError;
import unnamed.AdRequestCallback;

public class TapsellStandardBanner extends BaseBannerAdNetwork {
    @Override
    public void requestBannerAd(StandardBannerAdRequestParams params, AdRequestCallback callback) {
        super.requestBannerAd(params, callback);
        // Always reports no fill, unlike the Tapsell banner loader, which requests an ad.
        reportRequestError(new AdNetworkError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "No Ad Available"));
    }
}

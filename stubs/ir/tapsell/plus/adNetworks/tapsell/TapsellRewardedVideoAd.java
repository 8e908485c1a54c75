// Stand-in for the Tapsell Plus SDK's Tapsell rewarded/interstitial loader: no fill unless a test sets fill; a show reports opened, rewarded, closed.
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import unnamed.AdEvent;
import unnamed.AdNetworkError;
import unnamed.AdRequestCallback;
import unnamed.BaseAdNetwork;
import unnamed.TapsellAdHolder;

public class TapsellRewardedVideoAd extends BaseAdNetwork {
    public static boolean fill;

    @Override
    public void requestAd(GeneralAdRequestParams params, AdRequestCallback callback) {
        super.requestAd(params, callback);
        // Only the static fill flag decides the outcome and no request is sent, unlike the Tapsell
        // loader, which asks its servers.
        if (fill) {
            reportAdLoaded(new TapsellAdHolder(params.getAdNetworkZoneId()));
        } else {
            reportRequestError(new AdNetworkError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "No Ad Available"));
        }
    }

    @Override
    public void showAd(AdNetworkShowParams params) {
        super.showAd(params);
        reportAdOpened(new AdEvent(params.getAdNetworkZoneId()));
        reportRewarded(new AdEvent(params.getAdNetworkZoneId()));
        reportAdClosed(new AdEvent(params.getAdNetworkZoneId()));
    }
}

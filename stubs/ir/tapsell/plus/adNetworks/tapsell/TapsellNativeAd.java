// Stand-in for the Tapsell Plus SDK's Tapsell native banner loader: answers no fill.
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import unnamed.AdNetworkError;
import unnamed.AdRequestCallback;
import unnamed.CustomNetworkBase;

public class TapsellNativeAd extends CustomNetworkBase {
    @Override
    public void handleRequest(GeneralAdRequestParams params, AdRequestCallback callback) {
        super.handleRequest(params, callback);
        reportRequestError(new AdNetworkError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "No Ad Available"));
    }
}

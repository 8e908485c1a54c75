// Stand-in for the Tapsell Plus SDK's Tapsell native video loader: answers no fill.
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import unnamed.AdNetworkError;
import unnamed.AdRequestCallback;
import unnamed.BaseNativeVideoAdNetwork;

public class TapsellNativeVideo extends BaseNativeVideoAdNetwork {
    @Override
    public void notifyRequestResult(GeneralAdRequestParams params, AdRequestCallback callback) {
        super.notifyRequestResult(params, callback);
        reportRequestError(new AdNetworkError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "No Ad Available"));
    }
}

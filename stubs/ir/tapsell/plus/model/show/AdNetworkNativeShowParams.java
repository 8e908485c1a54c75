// Stand-in for the Tapsell Plus SDK's network show parameters of one ad type (ir.tapsell.plus.model.show.AdNetworkNativeShowParams).
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.model.SdkPlatform;

import unnamed.AdResponse;
import unnamed.AdShowListener;

public class AdNetworkNativeShowParams extends AdNetworkShowParams {
    public ir.tapsell.plus.AdHolder adHolder;

    public ir.tapsell.plus.AdHolder getAdHolder() {
        return adHolder;
    }

    public AdNetworkNativeShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
            AdShowListener adNetworksShowCallback, SdkPlatform sdkPlatform) {
        super(activity, adResponse, adNetworkZoneId, adNetworksShowCallback, sdkPlatform);
    }
}

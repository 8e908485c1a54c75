// Stand-in for the Tapsell Plus SDK's network show parameters of one ad type (ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams).
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.model.SdkPlatform;

import unnamed.AdResponse;
import unnamed.AdShowListener;

public class AdNetworkNativeVideoShowParams extends AdNetworkShowParams {

    public AdNetworkNativeVideoShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
            AdShowListener adNetworksShowCallback, SdkPlatform sdkPlatform) {
        super(activity, adResponse, adNetworkZoneId, adNetworksShowCallback, sdkPlatform);
    }
}

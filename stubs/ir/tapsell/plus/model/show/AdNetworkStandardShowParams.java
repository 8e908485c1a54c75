// Stand-in for the Tapsell Plus SDK's network show parameters of one ad type (ir.tapsell.plus.model.show.AdNetworkStandardShowParams).
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.model.SdkPlatform;

import unnamed.AdResponse;
import unnamed.AdShowListener;

public class AdNetworkStandardShowParams extends AdNetworkShowParams {
    public android.view.ViewGroup adContainer;

    public android.view.ViewGroup getAdContainer() {
        return adContainer;
    }

    public AdNetworkStandardShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
            AdShowListener adNetworksShowCallback, SdkPlatform sdkPlatform) {
        super(activity, adResponse, adNetworkZoneId, adNetworksShowCallback, sdkPlatform);
    }
}

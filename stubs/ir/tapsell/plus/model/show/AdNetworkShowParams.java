// Stand-in for the Tapsell Plus SDK's network show parameters (ir.tapsell.plus.model.show.AdNetworkShowParams).
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.model.SdkPlatform;

import unnamed.AdResponse;
import unnamed.AdShowListener;

public class AdNetworkShowParams {
    public final Activity activity;
    public final AdResponse adResponse;
    public final String adNetworkZoneId;
    public final AdShowListener adNetworksShowCallback;
    public final SdkPlatform sdkPlatform;

    public AdNetworkShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
                               AdShowListener adNetworksShowCallback, SdkPlatform sdkPlatform) {
        this.activity = activity;
        this.adResponse = adResponse;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adNetworksShowCallback = adNetworksShowCallback;
        this.sdkPlatform = sdkPlatform;
    }

    public Activity getActivity() {
        return activity;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdShowListener getAdNetworksShowCallback() {
        return adNetworksShowCallback;
    }

    public SdkPlatform getSdkPlatform() {
        return sdkPlatform;
    }
}

// Stand-in for the Tapsell Plus SDK's network request parameters (ir.tapsell.plus.model.request.GeneralAdRequestParams).
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

import java.util.HashMap;

import unnamed.AdRequestListener;

public class GeneralAdRequestParams {
    public final Activity activity;
    public final String zoneLocalId, adNetworkZoneId;
    public final AdTypeEnum adType;
    public final AdRequestListener adNetworksCallback;
    public final HashMap<String, Object> extraParams;
    public final SdkPlatform sdkPlatform;

    public GeneralAdRequestParams(Activity activity, String zoneLocalId, String adNetworkZoneId, AdTypeEnum adType,
                                  AdRequestListener adNetworksCallback, HashMap<String, Object> extraParams, SdkPlatform sdkPlatform) {
        this.activity = activity;
        this.zoneLocalId = zoneLocalId;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adType = adType;
        this.adNetworksCallback = adNetworksCallback;
        this.extraParams = extraParams;
        this.sdkPlatform = sdkPlatform;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdRequestListener getAdNetworksCallback() {
        return adNetworksCallback;
    }

    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    public SdkPlatform getSdkPlatform() {
        return sdkPlatform;
    }
}

// Stand-in for the Tapsell Plus SDK's app request parameters (ir.tapsell.plus.model.request.AdRequestParameters).
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

import java.util.HashMap;

import unnamed.AdRequestListener;

public class AdRequestParameters {
    public final String zoneLocalId, zoneId;
    public final AdTypeEnum adType;
    public final AdRequestCallback adRequestCallback;

    public AdRequestParameters(String zoneLocalId, String zoneId, AdTypeEnum adType, AdRequestCallback adRequestCallback) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.adType = adType;
        this.adRequestCallback = adRequestCallback;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdRequestCallback getAdRequestCallback() {
        return adRequestCallback;
    }

    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
                                                               AdRequestListener listener, HashMap<String, Object> extraParams) {
        return new GeneralAdRequestParams(activity, zoneLocalId, adNetworkZoneId, adType, listener, extraParams, SdkPlatform.Android);
    }
}

// Stand-in for the Tapsell Plus SDK's app show parameters (ir.tapsell.plus.model.show.ShowParameter).
package ir.tapsell.plus.model.show;

import android.app.Activity;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;
import ir.tapsell.plus.model.ZoneModel;

import unnamed.AdResponse;

public class ShowParameter {
    public ZoneModel zoneModel;
    public String zoneId;
    public final String zoneLocalId;
    public final AdTypeEnum adType;
    public final AdShowListener adShowListener;

    public ShowParameter(String zoneLocalId, AdTypeEnum adType, AdShowListener adShowListener) {
        this.zoneLocalId = zoneLocalId;
        this.adType = adType;
        this.adShowListener = adShowListener;
    }

    public ZoneModel getZoneModel() {
        return zoneModel;
    }

    public void setZoneModel(ZoneModel zoneModel) {
        this.zoneModel = zoneModel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdShowListener getAdShowListener() {
        return adShowListener;
    }

    public AdNetworkShowParams createAdNetworkShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
                                                         AdTypeEnum adType, unnamed.AdShowListener listener) {
        return new AdNetworkShowParams(activity, adResponse, adNetworkZoneId, listener, SdkPlatform.Android);
    }
}

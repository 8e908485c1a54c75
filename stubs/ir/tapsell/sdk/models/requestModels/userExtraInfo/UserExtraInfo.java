// Stand-in for the Tapsell SDK's user extra info request model (not served by any registry).
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

import java.util.List;

public class UserExtraInfo {
    public List<GeoInfo> geoList;
    public AdInfo adInfo;
    public String androidId, os, deviceManufacturer, deviceBrand, deviceModel, carrier, imei;
    public float screenDensity;
    public int screenOrientation, screenRealTimeOrientation, screenHeight, screenWidth, networkType;

    public void setAdInfo(AdInfo adInfo) { this.adInfo = adInfo; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
    public void setOs(String os) { this.os = os; }
    public void setDeviceManufacturer(String v) { this.deviceManufacturer = v; }
    public void setDeviceBrand(String v) { this.deviceBrand = v; }
    public void setDeviceModel(String v) { this.deviceModel = v; }
    public void setScreenDensity(float v) { this.screenDensity = v; }
    public void setScreenOrientation(int v) { this.screenOrientation = v; }
    public void setScreenRealTimeOrientation(int v) { this.screenRealTimeOrientation = v; }
    public void setScreenHeight(int v) { this.screenHeight = v; }
    public void setScreenWidth(int v) { this.screenWidth = v; }
    public void setCarrier(String v) { this.carrier = v; }
    public void setNetworkType(int v) { this.networkType = v; }
    public void setImei(String v) { this.imei = v; }
}

// Stand-in for the Tapsell Plus SDK's waterfall request body (ir.tapsell.plus.model.WaterfallRequestModel).
package ir.tapsell.plus.model;

public class WaterfallRequestModel {
    public String bearing, deviceId, sdkVersion, advertisingId, appSetId, appSetScope, size;

    public WaterfallRequestModel(String bearing, String deviceId, String sdkVersion, String advertisingId,
                                 String appSetId, String appSetScope) {
        this.bearing = bearing;
        this.deviceId = deviceId;
        this.sdkVersion = sdkVersion;
        this.advertisingId = advertisingId;
        this.appSetId = appSetId;
        this.appSetScope = appSetScope;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

// Stand-in for the Tapsell Plus SDK's AdMob native ad handed to the app (ir.tapsell.plus.model.AdMobNativeAdModel).
package ir.tapsell.plus.model;

public class AdMobNativeAdModel extends TapsellPlusAdModel {
    public String nativeAdResponse;

    public AdMobNativeAdModel(String responseId, String zoneId, String nativeAdResponse) {
        super(responseId, zoneId);
        this.nativeAdResponse = nativeAdResponse;
    }
}

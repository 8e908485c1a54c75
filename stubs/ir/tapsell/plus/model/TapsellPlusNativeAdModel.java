// Stand-in for the Tapsell Plus SDK's native ad handed to the app (ir.tapsell.plus.model.TapsellPlusNativeAdModel).
package ir.tapsell.plus.model;

import ir.tapsell.plus.adNetworks.general.nativeAdType.GeneralNativeAdModel;

public class TapsellPlusNativeAdModel extends TapsellPlusAdModel {
    public GeneralNativeAdModel nativeAd;

    public TapsellPlusNativeAdModel(String responseId, String zoneId, GeneralNativeAdModel nativeAd) {
        super(responseId, zoneId);
        this.nativeAd = nativeAd;
    }
}

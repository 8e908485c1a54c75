// Stand-in for the Tapsell Plus SDK's native ad model (ir.tapsell.plus.adNetworks.general.nativeAdType.GeneralNativeAdModel).
package ir.tapsell.plus.adNetworks.general.nativeAdType;

import unnamed.AdEvent;

public class GeneralNativeAdModel extends AdEvent {
    public GeneralNativeAdModel(String zoneId) {
        super(zoneId);
    }
}

// Stand-in for the Tapsell SDK's loaded ad (ir.tapsell.sdk.TapsellAd): the ad and its creative.
package ir.tapsell.sdk;

import ir.tapsell.sdk.models.wrappers.DirectCreativeWrapper;

public class TapsellAd {
    public Ad ad;

    public Ad getAd() {
        return ad;
    }

    public static class Ad {
        public DirectCreativeWrapper creative;

        public DirectCreativeWrapper getCreative() {
            return creative;
        }
    }
}

/*
 * Pairs a filled AdColony interstitial with its zone id until the ad is shown.
 */
package unnamed;

import com.adcolony.sdk.AdColonyInterstitial;

/**
 * AdColony's ready ad.
 */
public class AdColonyResponse extends AdResponse {
    public final AdColonyInterstitial ad;

    public AdColonyResponse(AdColonyInterstitial ad, String zoneId) {
        super(zoneId);
        this.ad = ad;
    }

    public AdColonyInterstitial getAd() {
        return ad;
    }
}

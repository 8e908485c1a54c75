/*
 * Holds a ready AppLovin ad: an interstitial ad or a banner view. Each constructor sets one of the
 * two, and the other stays null.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;

/**
 * AppLovin's ready interstitial ad or banner view.
 */
public class AppLovinAdResponse extends AdResponse {
    public AppLovinAd ad;
    public AppLovinAdView adView;

    /**
     * Interstitial form: adView stays null.
     */
    public AppLovinAdResponse(AppLovinAd ad, String zoneId) {
        super(zoneId);
        this.ad = ad;
    }

    /**
     * Banner form: ad stays null.
     */
    public AppLovinAdResponse(AppLovinAdView adView, String zoneId) {
        super(zoneId);
        this.adView = adView;
    }

    public AppLovinAd getAd() {
        return ad;
    }

    public AppLovinAdView getAdView() {
        return adView;
    }
}

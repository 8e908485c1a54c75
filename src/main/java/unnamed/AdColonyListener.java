/*
 * Base callback type for AdColony interstitial events. Only onAdFilled must be implemented. Every
 * other hook, including the two deprecated ones, defaults to doing nothing, so a subclass
 * overrides just the events it handles.
 */
package unnamed;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.e;

public abstract class AdColonyListener {
    public void onAdRequestFailed(AdColonyInterstitial ad) {
    }

    public abstract void onAdFilled(AdColonyInterstitial ad);

    @Deprecated
    public void onAdOpened(AdColonyInterstitial ad) {
    }

    @Deprecated
    public void onAdClosed(AdColonyInterstitial ad) {
    }

    public void onAdLoaded(AdColonyInterstitial ad) {
    }

    public void onAdClicked(AdColonyInterstitial ad) {
    }

    public void onAdLeftApp(AdColonyInterstitial ad) {
    }

    public void onAdReward(AdColonyInterstitial ad, String zone, int i) {
    }

    public void onAdExpiring(AdColonyInterstitial ad) {
    }

    public void onAdIapEvent(e iapEvent) {
    }
}

package unnamed;

import com.adcolony.sdk.d;
import com.adcolony.sdk.e;

/**
 * Callback base; only onAdFilled must be implemented, the rest default to no-ops.
 */
public abstract class AdColonyListener {
    public void onAdRequestFailed(d ad) {
    }

    public abstract void onAdFilled(d ad);

    @Deprecated
    public void onAdOpened(d ad) {
    }

    @Deprecated
    public void onAdClosed(d ad) {
    }

    public void onAdLoaded(d ad) {
    }

    public void onAdClicked(d ad) {
    }

    public void onAdLeftApp(d ad) {
    }

    public void onAdReward(d ad, String zone, int i) {
    }

    public void onAdExpiring(d ad) {
    }

    public void onAdIapEvent(e iapEvent) {
    }
}

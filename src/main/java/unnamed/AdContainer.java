/*
 * Holds one loaded ad of each of four kinds (rewarded, interstitial, native and banner) in public
 * fields, and plain getters read them back.
 */
package unnamed;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdContainer extends AdResponse {

    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AdView bannerAd;

    public AdView getBannerAd() {
        return bannerAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * The constructor is protected, so instances come from subclasses or this package. It passes
     * null to AdResponse, and each getter returns null until its field is assigned.
     */
    protected AdContainer() {
        super(null);
    }
}

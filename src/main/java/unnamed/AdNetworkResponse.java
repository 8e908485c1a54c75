/*
 * Carries a ready Facebook ad, either an interstitial or a rewarded video, along with its ids. The
 * constructor fills in the interstitial case, and newInstance fills in the rewarded case.
 */
package unnamed;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Facebook's ready interstitial or rewarded video.
 */
public class AdNetworkResponse extends AdResponse {
    public AdNetworkEnum adNetwork;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public String zoneLocalId;

    /**
     * Interstitial form: the zone id, the network and the ad, with the rewarded fields left null.
     */
    public AdNetworkResponse(String zoneId, AdNetworkEnum adNetwork, InterstitialAd interstitialAd) {
        super(zoneId);
        this.adNetwork = adNetwork;
        this.interstitialAd = interstitialAd;
    }

    public static AdNetworkResponse newInstance(RewardedVideoAd rewardedVideoAd, String zoneLocalId) {
        // Rewarded form: the zone id and interstitial are null and the network is always FACEBOOK;
        // only the video and the local zone id are set.
        AdNetworkResponse response = new AdNetworkResponse(null, AdNetworkEnum.FACEBOOK, null);
        response.rewardedVideoAd = rewardedVideoAd;
        response.zoneLocalId = zoneLocalId;
        return response;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }
}

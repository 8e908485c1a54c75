/*
 * Loads AdMob interstitial and rewarded ads for a zone, looking up a per-zone value in a
 * NamedValueMap that it shares with its AdStore.
 */
package unnamed;

import android.content.Context;

public class ZoneAdAdapter extends BaseAdAdapter {

    public NamedValueMap cache;

    public ZoneAdAdapter(AdEventListener listener) {
        super(listener);
        // The same cache instance backs both the AdStore and the zone lookups in the load methods.
        cache = new NamedValueMap();
        adStore = new AdStore(cache);
    }

    @Override
    public void loadInterstitial(Context context, AdRequestModel tsAdRequestModel, InterstitialAdValidationListener interstitialAdValidationListener) {
        // The cached value for the request's zone id is passed to the ad together with the shared
        // event listener.
        AdMobInterstitialAd interstitialAd = new AdMobInterstitialAd(context, cache.findValue(tsAdRequestModel.getZoneId()), tsAdRequestModel, listener, interstitialAdValidationListener);
        // The ad object is built on the calling thread; only the load call runs through
        // MainHandler.post.
        MainHandler.post(() -> interstitialAd.load(new AdLoadListener() {}));
    }

    @Override
    public void loadRewarded(Context context, AdRequestModel tsAdRequestModel, RewardedAdValidationListener rewardedAdValidationListener) {
        // Follows the same pattern as the interstitial path, using a rewarded ad and its own
        // validation listener.
        AdMobRewardedAd rewardedAd = new AdMobRewardedAd(context, cache.findValue(tsAdRequestModel.getZoneId()), tsAdRequestModel, listener, rewardedAdValidationListener);
        MainHandler.post(() -> rewardedAd.load(new AdLoadListener() {}));
    }
}

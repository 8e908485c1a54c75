/*
 * Loads AdMob interstitial and rewarded ads. Each load method builds a loader from the context,
 * the value the shared NamedValueMap holds for the request's zone id, the request, the adapter's
 * listener and the caller's callback. It then posts the loader's load call to MainHandler with an
 * AdLoadListener that overrides nothing.
 */
package unnamed;

import android.content.Context;

public class AdLoaderImpl extends BaseAdAdapter {

    public NamedValueMap cache;

    public AdLoaderImpl(AdEventListener listener) {
        super(listener);
        // The cache is created before adStore because the store is built around this same map
        // instance, which both load methods read through findValue.
        cache = new NamedValueMap();
        adStore = new AdStore(cache);
    }

    @Override
    public void loadInterstitial(final Context context, final AdRequestModel request, final InterstitialAdValidationListener callback) {
        final AdMobInterstitialAd loader = new AdMobInterstitialAd(context, cache.findValue(request.getZoneId()), request , listener , callback);
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    //do nothing in base:)
                });
            }
        });
    }

    @Override
    public void loadRewarded(final Context context, final AdRequestModel request, final RewardedAdValidationListener callback) {
        final AdMobRewardedAd loader = new AdMobRewardedAd(context, cache.findValue(request.getZoneId()), request , listener , callback);
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    //do nothing in base:)
                });
            }
        });
    }
}

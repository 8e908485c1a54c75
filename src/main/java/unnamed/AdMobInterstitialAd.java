/*
 * Holds what one AdMob interstitial load needs: context, stored query, request model, and the
 * event and validation listeners. The constructor fixes all of these, and load only records the
 * load listener.
 */
package unnamed;

import android.content.Context;

/**
 * One interstitial load for a zone from its stored ad query.
 */
public class AdMobInterstitialAd {
    public final Context context;
    public final StoredValue query;
    public final AdRequestModel adRequestModel;
    public final AdEventListener eventListener;
    public final InterstitialAdValidationListener validationListener;
    public AdLoadListener loadListener;

    public AdMobInterstitialAd(Context context, StoredValue query, AdRequestModel adRequestModel,
                               AdEventListener eventListener, InterstitialAdValidationListener validationListener) {
        this.context = context;
        this.query = query;
        this.adRequestModel = adRequestModel;
        this.eventListener = eventListener;
        this.validationListener = validationListener;
    }

    /**
     * Keeps only the latest listener; a second call replaces the first.
     */
    public void load(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}

/*
 * Receives a loaded Google Mobile Ads native ad, wraps it in a new AdContainer and reports it as
 * loaded through the adapter given at construction.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final GeneralAdRequestParams generalAdRequestParams;
    public final AdMobNativeAdapter adapter;

    public NativeAdLoadListener(AdMobNativeAdapter adapter, GeneralAdRequestParams generalAdRequestParams) {
        this.adapter = adapter;
        this.generalAdRequestParams = generalAdRequestParams;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdContainer adContainer = new AdContainer();
        // Only nativeAd is set on the container.
        adContainer.nativeAd = nativeAd;
        adapter.reportAdLoaded(adContainer);
    }
}

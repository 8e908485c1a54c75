// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView): a plain View whose load answers no fill unless a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public static boolean fill;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored; the real view requires it before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener == null) return;
        if (fill) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public void destroy() {
    }
}

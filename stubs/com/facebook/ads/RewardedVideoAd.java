// Stand-in for the Facebook Audience Network rewarded video (com.facebook.ads.RewardedVideoAd): no network; a load answers NO_FILL.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    public RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always no fill; the real ad requests one.
        listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }
}

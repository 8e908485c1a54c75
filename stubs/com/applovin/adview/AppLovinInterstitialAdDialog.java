// Stand-in for the AppLovin SDK's interstitial dialog (com.applovin.adview.AppLovinInterstitialAdDialog): showing reports displayed and hidden.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    public AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }

    public void showAndRender(AppLovinAd ad) {
        if (displayListener != null) {
            // Displayed and hidden fire at once, with nothing on screen; AppLovin hides only when
            // the ad closes.
            displayListener.adDisplayed(ad);
            displayListener.adHidden(ad);
        }
    }
}

// Stand-in for the AppLovin SDK entry (com.applovin.sdk.AppLovinSdk): no network; a zone load answers "no fill" (204).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AdService getAdService() {
        return new AdService();
    }

    public static class AdService {
        public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
            listener.failedToReceiveAd(204);
        }
    }
}

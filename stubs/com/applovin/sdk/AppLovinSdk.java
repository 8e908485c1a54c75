// Stand-in for the AppLovin SDK entry (com.applovin.sdk.AppLovinSdk): no network; one instance that records the SDK key it was started with; a zone load answers "no fill" (204).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final AppLovinSdk instance = new AppLovinSdk();
    public String sdkKey;
    public boolean initialized;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        instance.sdkKey = sdkKey;
        return instance;
    }

    public void initializeSdk() {
        initialized = true;
    }

    public AdService getAdService() {
        return new AdService();
    }

    public static class AdService {
        public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
            // Always fails; AppLovin loads ads over the network.
            listener.failedToReceiveAd(204);
        }
    }
}

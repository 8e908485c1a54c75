// Stand-in for the Vungle SDK entry (com.vungle.warren.Vungle): no network; init records the app id and succeeds, nothing to play.
package com.vungle.warren;

import android.content.Context;

public class Vungle {
    public static String appId;
    public static boolean initialized;

    public static void init(String id, Context context, InitCallback callback) {
        appId = id;
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
    }
}

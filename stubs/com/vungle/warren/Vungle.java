// Stand-in for the Vungle SDK entry (com.vungle.warren.Vungle): no network; init records the app id and succeeds; a load answers no fill unless a test sets fill; a filled placement plays, reporting start and end.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public static String appId;
    public static boolean initialized;
    public static boolean fill;
    public static final Set<String> loaded = new HashSet<>();

    public static void init(String id, Context context, InitCallback callback) {
        appId = id;
        initialized = true;
        // Succeeds at once; the real SDK reports after starting up.
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (fill) {
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        } else {
            callback.onError(placementId, new VungleException("No fill"));
        }
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        loaded.remove(placementId);
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId);
    }
}

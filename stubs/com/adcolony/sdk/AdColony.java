// Stand-in for the AdColony SDK entry (com.adcolony.sdk.AdColony): no network; a request answers not filled unless a test sets fill; the zone's listener is kept for the ad's show.
package com.adcolony.sdk;

import android.app.Activity;

import unnamed.AdColonyListener;

import java.util.HashMap;
import java.util.Map;

public class AdColony {
    public static boolean fill;
    public static final Map<String, AdColonyListener> listeners = new HashMap<>();
    public static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
        return true;
    }

    /**
     * Answers before returning, unlike AdColony, which answers later.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyListener listener) {
        listeners.put(zoneId, listener);
        if (fill) {
            listener.onAdFilled(new AdColonyInterstitial(zoneId));
        } else {
            listener.onAdRequestFailed(new AdColonyInterstitial(zoneId));
        }
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }
}

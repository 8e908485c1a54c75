// Stand-in for the AdColony SDK entry (com.adcolony.sdk.AdColony, obfuscated member names as called): no network; a request answers not filled unless a test sets fill.
package com.adcolony.sdk;

import android.app.Activity;

import unnamed.AdColonyListener;

public class AdColony {
    public static boolean fill;
    public static AdColonyRewardListener rewardListener;

    public static boolean j(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
        return true;
    }

    public static boolean s(String zoneId, AdColonyListener listener) {
        if (fill) {
            listener.onAdFilled(new d(zoneId));
        } else {
            listener.onAdIapEvent(new e());
        }
        return true;
    }

    public static boolean v(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }
}

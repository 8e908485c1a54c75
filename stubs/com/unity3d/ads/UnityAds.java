// Stand-in for the Unity Ads entry (com.unity3d.ads.UnityAds): no network; records the game id it was started with.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    public static String gameId;

    public static void initialize(Context context, String id) {
        gameId = id;
    }
}

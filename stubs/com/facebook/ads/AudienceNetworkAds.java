// Stand-in for the Facebook Audience Network entry (com.facebook.ads.AudienceNetworkAds): no network; records that it was started.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}

// Stand-in for the Google Mobile Ads entry (com.google.android.gms.ads.MobileAds): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}

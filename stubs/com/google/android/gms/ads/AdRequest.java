// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest); the served play-services-ads-lite lacks the classes used next to it.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
}

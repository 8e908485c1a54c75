// Stand-in for the Google Mobile Ads banner sizes (com.google.android.gms.ads.AdSize).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50), FULL_BANNER = new AdSize(468, 60),
            LEADERBOARD = new AdSize(728, 90), MEDIUM_RECTANGLE = new AdSize(300, 250), LARGE_BANNER = new AdSize(320, 100);
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

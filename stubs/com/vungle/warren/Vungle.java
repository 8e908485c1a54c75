// Stand-in for the Vungle SDK entry (com.vungle.warren.Vungle): never initialized, nothing to play.
package com.vungle.warren;

public class Vungle {
    public static boolean isInitialized() {
        return false;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
    }
}

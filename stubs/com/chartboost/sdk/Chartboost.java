// Stand-in for the Chartboost SDK entry (com.chartboost.sdk.Chartboost): no network; the start records its app id and signature; caching answers NO_AD_FOUND unless a test sets fill; a show reports display, reward and dismiss.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    public static boolean fill;
    public static ChartboostDelegate delegate;
    public static final Set<String> cached = new HashSet<>();
    public static String appId, appSignature;

    public static void startWithAppId(Context context, String id, String signature) {
        appId = id;
        appSignature = signature;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    /**
     * Fill comes from the fill flag, not the network, unlike Chartboost; one cached set serves
     * both kinds.
     */
    public static void cacheInterstitial(String location) {
        if (fill) {
            cached.add(location);
            delegate.didCacheInterstitial(location);
        } else {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        cached.remove(location);
        delegate.willDisplayInterstitial(location);
        delegate.didDismissInterstitial(location);
    }

    public static void cacheRewardedVideo(String location) {
        if (fill) {
            cached.add(location);
            delegate.didCacheRewardedVideo(location);
        } else {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    /**
     * Nothing is shown: display, a reward of 1 and dismiss fire at once.
     */
    public static void showRewardedVideo(String location) {
        cached.remove(location);
        delegate.willDisplayVideo(location);
        delegate.didCompleteRewardedVideo(location, 1);
        delegate.didDismissRewardedVideo(location);
    }
}

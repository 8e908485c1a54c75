// Stand-in for the AppLovin SDK's banner sizes (com.applovin.sdk.AppLovinAdSize).
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(), LEADER = new AppLovinAdSize(), MREC = new AppLovinAdSize();
}

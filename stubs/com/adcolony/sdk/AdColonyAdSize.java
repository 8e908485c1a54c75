// Stand-in for the AdColony SDK's banner sizes (com.adcolony.sdk.AdColonyAdSize).
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize(), LEADERBOARD = new AdColonyAdSize(),
            MEDIUM_RECTANGLE = new AdColonyAdSize(), SKYSCRAPER = new AdColonyAdSize();
}

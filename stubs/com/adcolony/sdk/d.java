// Stand-in for the AdColony SDK's interstitial ad (com.adcolony.sdk.d, obfuscated AdColonyInterstitial): never expired, show plays nothing.
package com.adcolony.sdk;

public class d {
    public final String zoneId;

    public d(String zoneId) {
        this.zoneId = zoneId;
    }

    public String t() {
        return zoneId;
    }

    public boolean w() {
        return false;
    }

    public boolean I() {
        return true;
    }
}

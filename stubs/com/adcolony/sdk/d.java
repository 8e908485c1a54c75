// Stand-in for the AdColony SDK's interstitial ad (com.adcolony.sdk.d, obfuscated AdColonyInterstitial): never expired; a show reports opened and closed to the zone's listener.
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
        AdColony.listeners.get(zoneId).onAdOpened(this);
        AdColony.listeners.get(zoneId).onAdClosed(this);
        return true;
    }
}

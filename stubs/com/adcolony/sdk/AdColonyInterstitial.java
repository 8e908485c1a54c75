// Stand-in for the AdColony SDK's interstitial ad (com.adcolony.sdk.AdColonyInterstitial): never expired; a show reports opened and closed to the zone's listener.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    public final String zoneId;

    public AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    /**
     * Never expires here, unlike AdColony's ads.
     */
    public boolean isExpired() {
        return false;
    }

    public boolean show() {
        AdColony.listeners.get(zoneId).onAdOpened(this);
        AdColony.listeners.get(zoneId).onAdClosed(this);
        return true;
    }
}

package unnamed;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * What a network tells the waterfall about one request: an error, or that a response was saved.
 */
public abstract class AdRequestListener {
    public abstract void onError(AdNetworkError adNetworkError);

    /**
     * Both handlers default to doing nothing; only onError must be overridden.
     */
    public void onResponse(AdNetworkEnum adNetwork, String adNetworkZoneId, String zoneLocalId) {
    }

    public void onAdMobNativeResponse(AdNetworkEnum adNetwork, String adNetworkZoneId, String zoneLocalId) {
    }
}

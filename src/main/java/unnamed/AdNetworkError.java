/*
 * Describes one ad network failure: the zone, the network, a numeric code and a message. The
 * three-argument constructor sets the code to 0, and getError builds an error from a Facebook
 * AdError.
 */
package unnamed;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * A request or show failure of one network zone, with the network's own message.
 */
public class AdNetworkError {
    public final String zoneId;
    public final AdNetworkEnum adNetwork;
    public final int errorCode;
    public final String message;

    public AdNetworkError(String zoneId, AdNetworkEnum adNetwork, String message) {
        // Errors without a code of their own get code 0.
        this(zoneId, adNetwork, 0, message);
    }

    public AdNetworkError(String zoneId, AdNetworkEnum adNetwork, int errorCode, String message) {
        this.zoneId = zoneId;
        this.adNetwork = adNetwork;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static AdNetworkError getError(AdNetworkEnum adNetwork, com.facebook.ads.AdError adError) {
        // The zone id is null here; only the code and the message come from the Facebook error.
        return new AdNetworkError(null, adNetwork, adError.getErrorCode(), adError.getErrorMessage());
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdNetworkEnum getAdNetwork() {
        return adNetwork;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Immutable record of one ad event, stamped with the wall-clock time at construction.
 */
package unnamed;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * One logged ad event.
 */
public class LogModel {
    public final String type;
    public final AdNetworkEnum adNetwork;
    public final String zoneLocalId;
    public final long timestamp = System.currentTimeMillis();

    public LogModel(String type, AdNetworkEnum adNetwork, String zoneLocalId) {
        this.type = type;
        this.adNetwork = adNetwork;
        this.zoneLocalId = zoneLocalId;
    }

    /**
     * Factory for the "impression" type; the timestamp is taken when this call builds the object.
     */
    public static LogModel getImpressionLog(AdNetworkEnum adNetwork, String zoneLocalId) {
        return new LogModel("impression", adNetwork, zoneLocalId);
    }
}

package unnamed;

/**
 * A show event (opened, closed, rewarded, ...) of a network zone.
 */
public class AdEvent {
    public final String zoneId;

    /**
     * The zone id is kept as given, and null is stored as null.
     */
    public AdEvent(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}

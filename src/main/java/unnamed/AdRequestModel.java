/*
 * Carries the zone id of a single ad request.
 */
package unnamed;

public class AdRequestModel {
    public final String zoneId;

    public AdRequestModel(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}

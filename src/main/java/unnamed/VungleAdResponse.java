/*
 * Stores the placement id as the base response's zone id and reads it back from there.
 */
package unnamed;

/**
 * Vungle's ready placement.
 */
public class VungleAdResponse extends AdResponse {
    public VungleAdResponse(String placementId) {
        super(placementId);
    }

    public String getPlacementId() {
        return getZoneId();
    }
}

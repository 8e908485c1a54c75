package unnamed;

import ir.tapsell.plus.model.ZoneModel;

/**
 * Tapsell's ready rewarded or interstitial ad; learns its waterfall zone before it is shown.
 */
public class TapsellAdHolder extends AdResponse {
    /**
     * Null until setZone is called, which happens before the ad is shown.
     */
    public ZoneModel zone;

    public TapsellAdHolder(String zoneId) {
        super(zoneId);
    }

    public void setZone(ZoneModel zone) {
        this.zone = zone;
    }
}

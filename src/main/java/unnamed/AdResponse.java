package unnamed;

import android.app.Activity;

/**
 * A network's ready ad for one of its zones; networks subclass it to carry their ad object.
 */
public class AdResponse {
    /**
     * zoneId may be null, as in Facebook's rewarded responses.
     */
    public final String zoneId;

    public AdResponse(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Hook run just before the loader shows the ad; the networks show through their loader.
     */
    public void show(Activity activity) {
    }
}

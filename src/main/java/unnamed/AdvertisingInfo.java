package unnamed;

import android.content.Context;

/**
 * The SDK side's advertising id, app-set id and GDPR location, held for the requests.
 */
public class AdvertisingInfo {
    /**
     * Created eagerly; all fields stay at their defaults until set.
     */
    private static final AdvertisingInfo instance = new AdvertisingInfo();
    private String advertisingId;
    private boolean limitAdTracking;
    private String appSetId;
    private int appSetScope;
    private String gdprLocation;

    public static AdvertisingInfo getInstance() {
        return instance;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * context is not read, and the value is held in memory only.
     */
    public void setAdvertisingId(String advertisingId, Context context) {
        this.advertisingId = advertisingId;
    }

    public boolean isLimitAdTrackingEnabled(Context context) {
        return limitAdTracking;
    }

    public void setLimitAdTracking(boolean limitAdTracking, Context context) {
        this.limitAdTracking = limitAdTracking;
    }

    public String getAppSetId() {
        return appSetId;
    }

    public int getAppSetScope() {
        return appSetScope;
    }

    /**
     * No separate state is stored with the app-set id; its scope is nonzero once one is known.
     */
    public int getAppSetState() {
        // The scope is 0 until setAppSetId stores one.
        return appSetScope;
    }

    public void setAppSetId(String appSetId, int appSetScope) {
        this.appSetId = appSetId;
        this.appSetScope = appSetScope;
    }

    public void setGdprLocation(String gdprLocation) {
        this.gdprLocation = gdprLocation;
    }
}

// Stand-in for the Tapsell SDK's ad identifier request model (not served by any registry).
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

public class AdInfo {
    private String advertisingId, appSetId;
    private boolean limitAdTrackingEnabled;
    private int appSetScope;

    public String getAdvertisingId() { return advertisingId; }
    public void setAdvertisingId(String v) { advertisingId = v; }
    public boolean getLimitAdTrackingEnabled() { return limitAdTrackingEnabled; }
    public void setLimitAdTrackingEnabled(boolean v) { limitAdTrackingEnabled = v; }
    public String getAppSetId() { return appSetId; }
    public void setAppSetId(String v) { appSetId = v; }
    public int getAppSetScope() { return appSetScope; }
    public void setAppSetScope(int v) { appSetScope = v; }
}

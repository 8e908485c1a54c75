// Stand-in for the Tapsell SDK's location request model (not served by any registry).
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

public class GeoInfo {
    public float accuracy;
    public double altitude, latitude, longitude;
    public String provider;
    public long scanTime;
}

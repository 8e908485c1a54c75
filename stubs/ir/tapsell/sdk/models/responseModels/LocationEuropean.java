// Stand-in for the Tapsell SDK's EU location reply model (ir.tapsell.sdk.models.responseModels.LocationEuropean).
package ir.tapsell.sdk.models.responseModels;

public class LocationEuropean {
    public boolean result;
}

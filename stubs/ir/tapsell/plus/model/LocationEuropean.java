// Stand-in for the TapsellPlus SDK's EU location reply model (ir.tapsell.plus.model.LocationEuropean).
package ir.tapsell.plus.model;

public class LocationEuropean {
    public boolean result;
}

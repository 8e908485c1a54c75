/*
 * Gathers the device's last known positions from each enabled location provider and appends each
 * one as a GeoInfo to the shared UserExtraInfo held by SdkDataManager. collectLocation is the
 * entry point. It reads only cached positions and never requests a new fix.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.GeoInfo;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationCollector {

    public final Context context;

    public LocationCollector(Context context) {
        this.context = context;
    }

    public final LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Passing true limits the list to providers that are currently enabled.
     */
    public final List<String> getProviders(LocationManager locationManager) {
        return locationManager.getProviders(true);
    }


    public void collectLocation() {
        this.collectLastKnownLocations();
    }

    /**
     * Creates the geo list on first use. Entries are only appended, so collecting again adds the
     * same positions again.
     */
    public final void addGeoInfo(Location location) {
        UserExtraInfo userExtraInfo = SdkDataManager.getInstance()
                .getUserExtraInfo();
        if (userExtraInfo.geoList == null) {
            userExtraInfo.geoList = new ArrayList<>();
        }

        GeoInfo geoInfo = new GeoInfo();
        geoInfo.accuracy = location.getAccuracy();
        geoInfo.altitude = location.getAltitude();
        geoInfo.latitude = location.getLatitude();
        geoInfo.longitude = location.getLongitude();
        geoInfo.provider = location.getProvider();
        geoInfo.scanTime = location.getTime();

        userExtraInfo.geoList.add(geoInfo);
    }

    /**
     * The passive provider is skipped, and providers with no cached position are ignored.
     * getLastKnownLocation needs location permission; without it the platform throws
     * SecurityException, which is not caught here.
     */
    public final void collectLastKnownLocations() {
        LocationManager locationManager = getLocationManager();
        List<String> providers = getProviders(locationManager);
        for (int i = 0; i < providers.size(); i++) {
            if (!providers.get(i)
                    .equals(LocationManager.PASSIVE_PROVIDER)) {
                Location location = locationManager.getLastKnownLocation(providers.get(i));
                if (location != null) {
                    addGeoInfo(location);
                }
            }
        }
    }

}

/*
 * Works out whether the user is inside the EU and caches the answer in the preference store.
 * getSavedLocation returns the cached answer. requestLocation asks through
 * SentryReporter.getLocationEuropean and, after persisting the outcome, hands it to the listener
 * given at construction. Failures report UNKNOWN_LOCATION, which GdprConsentManager.handleLocation
 * turns into a decline.
 */
package unnamed;

import android.app.Activity;

import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.LocationEuropean;

import okhttp3.Call;

public class GdprLocationChecker {
    public GdprLocationListener listener;

    public GdprLocationChecker(GdprLocationListener listener) {
        this.listener = listener;
    }

    /**
     * An absent or empty stored string means no answer has been cached yet; any other string is
     * mapped through GdprMapper.
     */
    public static GdprLocation getSavedLocation() {
        String gdprLocation = PreferenceStore.getInstance()
                .getString("PREF_GDPR_LOCATION", "");
        if (gdprLocation == null || gdprLocation.isEmpty()) {
            return GdprLocation.UNKNOWN_LOCATION;
        }

        return GdprMapper.getInstance()
                .toLocation(gdprLocation);
    }

    public static void saveLocation(GdprLocation location) {
        persistLocation(location);
    }

    /**
     * Only the two definite outcomes are written. UNKNOWN_LOCATION writes nothing and leaves any
     * earlier stored value in place, so when nothing was stored before, the next check requests
     * the location again.
     */
    public static void persistLocation(GdprLocation location) {
        if (location == GdprLocation.INSIDE_EU) {
            PreferenceStore.getInstance()
                    .putString("PREF_GDPR_LOCATION",
                            "GDPR_EU");
        } else if (location == GdprLocation.OUTSIDE_EU) {
            PreferenceStore.getInstance()
                    .putString("PREF_GDPR_LOCATION",
                            "GDPR_OUTSIDE_EU");

        }
    }

    public void requestLocation(Activity activity) {
        SentryReporter.getLocationEuropean(new JsonResponseHandler<LocationEuropean, DefaultErrorModel>() {
            @Override
            public void onException(Call call, Throwable e) {
                // Error and exception take the same path: no answer is stored, and the listener
                // still gets a result so the consent flow can finish.
                GdprLocation unknownLocation = GdprLocation.UNKNOWN_LOCATION;
                saveLocation(unknownLocation);
                listener.onLocationResult(activity, unknownLocation);
            }

            @Override
            public void onError(Call call, DefaultErrorModel data) {
                GdprLocation unknownLocation = GdprLocation.UNKNOWN_LOCATION;
                saveLocation(unknownLocation);
                listener.onLocationResult(activity, unknownLocation);
            }

            @Override
            public void onSuccess(Call call, LocationEuropean response) {
                onLocationReceived(activity, response);
            }
        });

    }

    /**
     * A true result maps to INSIDE_EU and false to OUTSIDE_EU. The answer is persisted before the
     * listener runs, so a getSavedLocation call made from the listener already sees it.
     */
    public void onLocationReceived(Activity activity, LocationEuropean response) {
        GdprLocation location;
        if (response.result) {
            location = GdprLocation.INSIDE_EU;
        } else {
            location = GdprLocation.OUTSIDE_EU;
        }
        persistLocation(location);
        listener.onLocationResult(activity, location);
    }

}

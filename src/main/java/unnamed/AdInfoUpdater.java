/*
 * Fills missing advertising and app-set identifiers in the AdvertisingInfo singleton by querying
 * AdInfoProvider on a new background thread. Each method checks the stored value on the caller's
 * thread and starts a thread only when that value is missing. Failures are swallowed, and the
 * stored values stay unchanged.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

public class AdInfoUpdater {
    public static void updateAdvertisingId(final Context context) {
        // A thread starts only while the stored id is null or empty; once an id is set, later
        // calls return at once.
        if (AdvertisingInfo.getInstance().getAdvertisingId() == null || AdvertisingInfo.getInstance().getAdvertisingId().isEmpty())
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdInfo adInfo = AdInfoProvider.getAdvertisingInfo(context);
                        // Both values are written only when an id came back, so a null result
                        // leaves the stored id and tracking flag untouched.
                        if (adInfo != null && adInfo.getAdvertisingId() != null) {
                            AdvertisingInfo.getInstance().setAdvertisingId(adInfo.getAdvertisingId(), context);
                            AdvertisingInfo.getInstance().setLimitAdTracking(adInfo.getLimitAdTrackingEnabled(), context);
                        }
                    } catch (Throwable t) {
                        //ignore any exception
                    }
                }
            }) .start();
    }

    public static void updateAppSetId(final Context context) {
        final AdvertisingInfo advertisingInfo = AdvertisingInfo.getInstance();
        // A zero scope also counts as missing, so an id stored with scope 0 is fetched again on
        // the next call.
        if (advertisingInfo.getAppSetId() == null || advertisingInfo.getAppSetId().isEmpty() || advertisingInfo.getAppSetScope() == 0)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdInfo adInfo = AdInfoProvider.getAppSetInfo(context);
                        // If getAppSetInfo returns null, this call throws and the catch below
                        // drops it; an empty id is skipped without writing anything.
                        if (adInfo.getAppSetId() == null || adInfo.getAppSetId().isEmpty())
                            return;
                        advertisingInfo.setAppSetId(adInfo.getAppSetId(), adInfo.getAppSetScope());
                    } catch (Exception ignore) {
                    }
                }
            }).start();
    }
}

/*
 * Caches two Google Play services identifiers in PreferenceStore: the advertising ID with its
 * limit-ad-tracking flag, and the app set ID with its scope. Each fetch method first checks the
 * stored value, and only when it is null or empty does it start a new thread for the lookup,
 * because both Play services calls block. Results are written only when the returned ID is
 * non-empty, and any failure is dropped without a trace.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;

public class AdIdentifierHelper {

    public static void fetchAdvertisingId(Context context) {
        String advertisingID = PreferenceStore.getInstance().getString("advertising-client-id");
        if (SdkUtils.isNullOrEmpty(advertisingID)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This call blocks, and Play services refuses it on the main thread, so it
                        // runs on this worker thread instead.
                        AdvertisingIdClient.Info appAdIdFromPlayService = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (!SdkUtils.isNullOrEmpty(appAdIdFromPlayService.getId())) {
                            PreferenceStore.getInstance().putString("advertising-client-id", appAdIdFromPlayService.getId());
                            PreferenceStore.getInstance().putBoolean("limit-ad-tracking-enabled", appAdIdFromPlayService.isLimitAdTrackingEnabled());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }).start();
        }
    }

    public static void fetchAppSetId(Context context) {
        String appSetId = PreferenceStore.getInstance().getString("app-set-id", null);
        if (SdkUtils.isNullOrEmpty(appSetId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Tasks.await blocks until the app set task finishes and throws if the
                        // task fails, which lands in the catch below.
                        AppSetIdInfo appSetIdInfoFromPlayService = com.google.android.gms.tasks.Tasks.await(AppSet.getClient(context).getAppSetIdInfo());
                        if (SdkUtils.isNullOrEmpty(appSetIdInfoFromPlayService.getId())) {
                            return;
                        }
                        PreferenceStore.getInstance().putString("app-set-id", appSetIdInfoFromPlayService.getId());
                        PreferenceStore.getInstance().putInt("app-set-scope", appSetIdInfoFromPlayService.getScope());
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }
    }
}

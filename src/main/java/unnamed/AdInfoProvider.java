/*
 * Reads the advertising id and the app-set id from Play services into the SDK's AdInfo model. Each
 * method blocks its thread and passes any failure on to the caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

/**
 * Reads the ids from the Play-services clients; both calls block, so they run off the main thread.
 */
public class AdInfoProvider {
    /**
     * Copies only the id and the limit-ad-tracking flag; the app-set fields stay unset.
     */
    public static AdInfo getAdvertisingInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        AdInfo adInfo = new AdInfo();
        adInfo.setAdvertisingId(info.getId());
        adInfo.setLimitAdTrackingEnabled(info.isLimitAdTrackingEnabled());
        return adInfo;
    }

    public static AdInfo getAppSetInfo(Context context) throws Exception {
        // Tasks.await blocks until the app-set task finishes and throws if the task failed.
        AppSetIdInfo info = Tasks.await(AppSet.getClient(context).getAppSetIdInfo());
        AdInfo adInfo = new AdInfo();
        adInfo.setAppSetId(info.getId());
        adInfo.setAppSetScope(info.getScope());
        return adInfo;
    }
}

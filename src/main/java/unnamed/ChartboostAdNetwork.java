/*
 * Adds Chartboost as an ad network: the constructor starts its SDK with the app id and signature
 * from the shared ad-network info, and the prepare methods store a Chartboost interstitial or
 * rewarded loader per zone after the base preparation. Requests and shows are refused while the
 * SDK class can't be found; a refused show is also reported with the PLUS_SHOW_ERROR tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * Chartboost network: starts its SDK with the listed ids, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class ChartboostAdNetwork extends AdNetworkImp {

    public ChartboostAdNetwork(Context context) {
        setAdNetwork(AdNetworkEnum.CHARTBOOST);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.logError("ChartboostImp", "Chartboost imp error");
            return;
        }
        AdNetworksInfo info = AppDataProvider.getInstance().adNetworksInfo;
        // Reached only after the class check passed, so this SDK call can't fail with
        // NoClassDefFoundError.
        Chartboost.startWithAppId(context, info.chartBoostId, info.chartBoostSig);
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        // The base preparation runs before the zone's loader is stored.
        super.prepareInterstitial(zoneLocalId);
        putAdLoader(zoneLocalId, new ChartboostInterstitial());
    }

    @Override
    public void prepareRewardedVideo(String zoneLocalId) {
        super.prepareRewardedVideo(zoneLocalId);
        putAdLoader(zoneLocalId, new ChartboostRewardedAdapter());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.logError("ChartboostImp", "Chartboost imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.logError("ChartboostImp", "Chartboost imp error");
            SentryReporter.reportError(activity, "Chartboost imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

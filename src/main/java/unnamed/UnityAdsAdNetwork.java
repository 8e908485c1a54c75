/*
 * Sets up Unity Ads as an ad network. Its SDK starts at construction only if the Unity banner
 * class is present, and the same check gates every request and show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * UnityAds network: starts its SDK with the listed ids, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class UnityAdsAdNetwork extends AdNetworkImp {

    public UnityAdsAdNetwork(Context context) {
        // Set before the check, so the network is identified as Unity Ads even when its SDK is
        // absent.
        setAdNetwork(AdNetworkEnum.UNITY_ADS);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.unity3d.services.banners.BannerView")) {
            Logger.logError("UnityAdsImp", "UnityAds imp error");
            return;
        }
        AdNetworksInfo info = AppDataProvider.getInstance().adNetworksInfo;
        // The game id comes from the shared ad networks info held by AppDataProvider.
        UnityAds.initialize(context, info.unityAdId);
    }

    @Override
    public void prepareStandardBanner(String zoneLocalId) {
        super.prepareStandardBanner(zoneLocalId);
        // The base preparation runs first; the Unity banner adapter is then registered for this
        // zone.
        putAdLoader(zoneLocalId, new UnityBannerAdapter());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("com.unity3d.services.banners.BannerView")) {
            Logger.logError("UnityAdsImp", "UnityAds imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.unity3d.services.banners.BannerView")) {
            Logger.logError("UnityAdsImp", "UnityAds imp error");
            // Only the show path also reports the miss, tagged PLUS_SHOW_ERROR.
            SentryReporter.reportError(activity, "UnityAds imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

/*
 * Sets up the AppLovin network. The constructor starts the AppLovin SDK only when its class is
 * present. The prepare methods register an adapter for each zone, and both request and show are
 * refused when the SDK class is absent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * AppLovin network: starts its SDK with the listed ids, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class AppLovinAdNetwork extends AdNetworkImp {

    public AppLovinAdNetwork(Context context) {
        // The network is set before the class check, so it is recorded even when the SDK is
        // absent.
        setAdNetwork(AdNetworkEnum.APPLOVIN);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
            Logger.logError("AppLovinImp", "AppLovin imp error");
            return;
        }
        AdNetworksInfo info = AppDataProvider.getInstance().adNetworksInfo;
        // The SDK is started with the AppLovin id from the shared network info.
        AppLovinSdk.getInstance(info.appLovinId, new AppLovinSdkSettings(context), context).initializeSdk();
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        // The base preparation runs first, then this zone's loader is registered.
        super.prepareInterstitial(zoneLocalId);
        putAdLoader(zoneLocalId, new AppLovinInterstitialAdapter());
    }

    @Override
    public void prepareStandardBanner(String zoneLocalId) {
        super.prepareStandardBanner(zoneLocalId);
        // Banner zones get their own adapter.
        putAdLoader(zoneLocalId, new AppLovinBannerAdNetwork());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        // The same class check as the constructor; if it fails the request is refused and only
        // logged.
        if (!SdkUtils.isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
            Logger.logError("AppLovinImp", "AppLovin imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
            Logger.logError("AppLovinImp", "AppLovin imp error");
            // A refused show is also reported to Sentry under the PLUS_SHOW_ERROR tag, which a
            // refused request is not.
            SentryReporter.reportError(activity, "AppLovin imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

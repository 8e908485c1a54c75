package unnamed;

import android.app.Activity;
import android.content.Context;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * AppLovin network: prepares its adapters per zone; requests and shows need the SDK class.
 */
public class AppLovinAdNetwork extends AdNetworkImp {

    public AppLovinAdNetwork(Context context) {
        setAdNetwork(AdNetworkEnum.APPLOVIN);
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        super.prepareInterstitial(zoneLocalId);
        putAdLoader(zoneLocalId, new AppLovinInterstitialAdapter());
    }

    @Override
    public void prepareStandardBanner(String zoneLocalId) {
        super.prepareStandardBanner(zoneLocalId);
        putAdLoader(zoneLocalId, new AppLovinBannerAdNetwork());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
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
            SentryReporter.reportError(activity, "AppLovin imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

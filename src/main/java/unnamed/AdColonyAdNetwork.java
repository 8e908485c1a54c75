package unnamed;

import android.app.Activity;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * AdColony network that registers one ad type per zone and checks the AdColony SDK class is on the
 * classpath before requesting or showing.
 */
public class AdColonyAdNetwork extends AdNetworkImpl {

    public AdColonyAdapter adapter;

    public AdColonyAdNetwork() {
        setAdNetwork(AdNetworkEnum.AD_COLONY);
    }

    @Override
    public void initInterstitial(String zoneId) {
        super.initInterstitial(zoneId);
        // The adapter field is overwritten by each init call, so it holds whatever the SDK
        // provider returned most recently.
        adapter = (AdColonyAdapter) getSdkProvider().get();
        registerAdType(zoneId, new AdColonyInterstitial(adapter));
    }

    @Override
    public void initRewardedVideo(String zoneId) {
        super.initRewardedVideo(zoneId);
        adapter = (AdColonyAdapter) getSdkProvider().get();
        registerAdType(zoneId, new AdColonyRewardedVideo(adapter));
    }

    @Override
    public void initStandardBanner(String zoneId) {
        super.initStandardBanner(zoneId);
        adapter = (AdColonyAdapter) getSdkProvider().get();
        registerAdType(zoneId, new AdColonyStandardBanner(adapter));
    }


    @Override
    public boolean canRequest(Activity activity, AdRequestParameters abstractAdNetworkRequestParams, ZoneRequestListener callback) {
        // A missing AdColony class only logs here; unlike canShow, no error report is sent.
        if (SdkUtils.isClassAvailable("com.adcolony.sdk.AdColony")) {
            return true;
        } else {
            Logger.logError("AdColonyImp", "adcolony imp error");
            return false;
        }
    }

    @Override
    public boolean canShow(Activity activity, ShowParameter abstractAdNetworkShowParams) {
        if (SdkUtils.isClassAvailable("com.adcolony.sdk.AdColony")) {
            return true;
        } else {
            Logger.logError("AdColonyImp", "adcolony imp error");
            // A show failure is also reported to the server, not just logged.
            ApiClient.reportError(activity, "adcolony imp error", "PLUS_SHOW_ERROR");
            return false;
        }
    }
}

/*
 * Registers AdColony as an ad network. The constructor tags the instance with the AD_COLONY enum.
 * Each prepare method first runs the parent's preparation, then reads the adapter's consent info
 * as AdColonyAppOptions and stores a format-specific loader for the zone. canRequestAd and
 * canShowAd both allow work only when the AdColony SDK class is on the classpath, and only the
 * show path also reports the failure.
 */
package unnamed;

import android.app.Activity;

import com.adcolony.sdk.AdColonyAppOptions;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public class AdColonyAdNetwork extends AdNetworkImp {

    public AdColonyAppOptions options;

    public AdColonyAdNetwork() {
        setAdNetwork(AdNetworkEnum.AD_COLONY);
    }

    @Override
    public void prepareInterstitial(String zoneId) {
        super.prepareInterstitial(zoneId);
        // The options field is overwritten by each init call, so it holds whatever the SDK
        // provider returned most recently.
        options = (AdColonyAppOptions) getNetworkAdapter().getConsentInfo();
        // The loader is built with the options read on the line above, so each zone's loader gets
        // the consent info as it stood when that zone was prepared.
        putAdLoader(zoneId, new AdColonyInterstitial(options));
    }

    @Override
    public void prepareRewardedVideo(String zoneId) {
        super.prepareRewardedVideo(zoneId);
        options = (AdColonyAppOptions) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneId, new AdColonyRewardedAdapter(options));
    }

    @Override
    public void prepareStandardBanner(String zoneId) {
        super.prepareStandardBanner(zoneId);
        options = (AdColonyAppOptions) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneId, new AdColonyStandardBanner(options));
    }


    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener callback) {
        // A missing AdColony class only logs here; unlike canShowAd, no error report is sent.
        if (SdkUtils.isClassAvailable("com.adcolony.sdk.AdColony")) {
            return true;
        } else {
            Logger.logError("AdColonyImp", "adcolony imp error");
            return false;
        }
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        // This is the same class check as canRequestAd, but a failure here also sends a
        // PLUS_SHOW_ERROR report tied to the activity.
        if (SdkUtils.isClassAvailable("com.adcolony.sdk.AdColony")) {
            return true;
        } else {
            Logger.logError("AdColonyImp", "adcolony imp error");
            SentryReporter.reportError(activity, "adcolony imp error", "PLUS_SHOW_ERROR");
            return false;
        }
    }
}

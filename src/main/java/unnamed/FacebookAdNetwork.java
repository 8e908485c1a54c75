package unnamed;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * Facebook network: starts its SDK, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class FacebookAdNetwork extends AdNetworkImp {

    public FacebookAdNetwork(Context context) {
        // Set before the SDK check, so the network is tagged even when its start is skipped.
        setAdNetwork(AdNetworkEnum.FACEBOOK);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.facebook.ads.InterstitialAd")) {
            Logger.logError("FacebookImp", "Facebook imp error");
            return;
        }
        // Audience Network takes no app id at its start.
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        super.prepareInterstitial(zoneLocalId);
        // Runs after the base preparation, then stores the Facebook loader for this zone.
        putAdLoader(zoneLocalId, new FacebookInterstitialAdapter());
    }

    @Override
    public void prepareRewardedVideo(String zoneLocalId) {
        super.prepareRewardedVideo(zoneLocalId);
        putAdLoader(zoneLocalId, new FacebookRewardedVideo());
    }

    /**
     * Only the SDK class is checked; the parameters and listener are not read here.
     */
    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("com.facebook.ads.InterstitialAd")) {
            Logger.logError("FacebookImp", "Facebook imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.facebook.ads.InterstitialAd")) {
            Logger.logError("FacebookImp", "Facebook imp error");
            // Unlike a failed request, a failed show is also reported to Sentry under
            // PLUS_SHOW_ERROR.
            SentryReporter.reportError(activity, "Facebook imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

/*
 * Connects the Tapsell SDK to the generic ad-network layer. The constructor tags the network,
 * checks that the SDK class is on the classpath and initializes the SDK with the stored Tapsell
 * id; each prepare method registers the matching Tapsell loader for a zone. canRequestAd and
 * canShowAd repeat the classpath check, and the show check also reports a failure to Sentry.
 * Before a rewarded video or interstitial is shown, the ready ad for the local zone gets the zone
 * model attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ir.tapsell.plus.adNetworks.tapsell.TapsellNativeAd;
import ir.tapsell.plus.adNetworks.tapsell.TapsellNativeVideo;
import ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd;
import ir.tapsell.plus.adNetworks.tapsell.TapsellStandardBanner;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.Tapsell;

public class TapsellAdNetwork extends AdNetworkImp {

    public TapsellAdNetwork(Context appContext) {
        super();

        setAdNetwork(AdNetworkEnum.TAPSELL);

        // If the class is missing, the constructor returns with the network tag set but the SDK
        // not initialized, and canRequestAd and canShowAd then return false.
        if (!SdkUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            Logger.logError("TapsellImp", "tapsell imp error");
            return;
        }
        String tapsellId = AppDataProvider.getInstance().adNetworksInfo.tapsellId;
        initialize(appContext, tapsellId);
    }

    @Override
    public void prepareInterstitial(String adNetworkZoneId) {
        super.prepareInterstitial(adNetworkZoneId);
        // Interstitials reuse the rewarded-video loader. showAdFromAdNetwork relies on this when
        // it casts the ready ad for both types.
        putAdLoader(adNetworkZoneId, new TapsellRewardedVideoAd());
    }

    @Override
    public void prepareNativeBanner(String adNetworkZoneId) {
        super.prepareNativeBanner(adNetworkZoneId);
        putAdLoader(adNetworkZoneId, new TapsellNativeAd());
    }

    @Override
    public void prepareNativeVideo(String adNetworkZoneId) {
        super.prepareNativeVideo(adNetworkZoneId);
        putAdLoader(adNetworkZoneId, new TapsellNativeVideo());
    }

    @Override
    public void prepareRewardedVideo(String adNetworkZoneId) {
        super.prepareRewardedVideo(adNetworkZoneId);
        putAdLoader(adNetworkZoneId, new TapsellRewardedVideoAd());
    }

    @Override
    public void prepareStandardBanner(String adNetworkZoneId) {
        super.prepareStandardBanner(adNetworkZoneId);
        putAdLoader(adNetworkZoneId, new TapsellStandardBanner());
    }

    public final void initialize(Context appContext, String tapsellId) {
        Logger.logDebugWithTag(false, "TapsellImp", "initialize");
        // Consent is passed as true unless the user declined, and it is set before the SDK is
        // initialized.
        boolean gdpr = GdprConsentManager.getConsent() != GdprConsentStatus.GDPR_DECLINE;
        Tapsell.setGDPRConsent(gdpr, appContext);
        // The application context is cast to Application because the initializer takes one, and
        // the recorded stack trace is passed along with the id.
        Tapsell.initializeWithStackTrace((Application)
                appContext.getApplicationContext(), tapsellId, StackTraceRecorder.getInstance().getStackTrace());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            Logger.logError("TapsellImp", "tapsell imp error");
            return false;
        }

        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameters) {
        if (!SdkUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            Logger.logError("TapsellImp", "tapsell imp error");
            // Only the show check reports to Sentry; the request check only logs.
            SentryReporter.reportError(activity, "tapsell imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override
    public void showAdFromAdNetwork(Activity activity, ShowParameter showParameter, String zoneId, AdTypeEnum adTypeEnum, AdShowListener adShowListener) {
        if (adTypeEnum.equals(AdTypeEnum.REWARDED_VIDEO) ||
                adTypeEnum.equals(AdTypeEnum.INTERSTITIAL)) {
            // Ready ads are looked up by the local zone id, not by the zoneId argument. The cast
            // expects a TapsellAdHolder, and a missing entry is skipped, so the superclass still
            // handles the show.
            TapsellAdHolder adHolder = (TapsellAdHolder) getReadyAds().get(showParameter.getZoneLocalId());
            if (adHolder != null) {
                adHolder.setZone(showParameter.zoneModel);
            }
        }
        super.showAdFromAdNetwork(activity, showParameter, zoneId, adTypeEnum, adShowListener);
    }
}

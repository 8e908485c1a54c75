/*
 * Mintegral adapter for the ad network base. The constructor checks that the Mintegral SDK class
 * is on the classpath and, if it is, starts the SDK with the id and key from AppDataProvider's
 * network info. Each interstitial zone gets a MintegralInterstitialAdapter registered after the
 * base class has prepared it. canRequestAd and canShowAd repeat the same class check, so a build
 * without the SDK is refused at request time and at show time. A refused show is also reported
 * through SentryReporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * Mintegral network: starts its SDK with the listed ids, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class MintegralAdNetwork extends AdNetworkImp {

    public MintegralAdNetwork(Context context) {
        setAdNetwork(AdNetworkEnum.MINTEGRAL);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler")) {
            Logger.logError("MintegralImp", "Mintegral imp error");
            return;
        }
        // The id and key come from AppDataProvider's adNetworksInfo, which must be set before this
        // constructor runs.
        AdNetworksInfo info = AppDataProvider.getInstance().adNetworksInfo;
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(info.mintegralId, info.mintegralKey), context);
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        super.prepareInterstitial(zoneLocalId);
        putAdLoader(zoneLocalId, new MintegralInterstitialAdapter());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler")) {
            Logger.logError("MintegralImp", "Mintegral imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler")) {
            Logger.logError("MintegralImp", "Mintegral imp error");
            SentryReporter.reportError(activity, "Mintegral imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

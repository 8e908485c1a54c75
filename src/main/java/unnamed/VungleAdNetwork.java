/*
 * Sets up Vungle as an ad network. Its SDK starts at construction only if the Vungle class is
 * present, the same check gates every request and show, and interstitial zones get Vungle's
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * Vungle network: starts its SDK with the listed ids, prepares its adapters per zone;
 * requests and shows need the SDK class.
 */
public class VungleAdNetwork extends AdNetworkImp {

    public VungleAdNetwork(Context context) {
        // Set before the check, so the network is identified as Vungle even when its SDK is
        // absent.
        setAdNetwork(AdNetworkEnum.VUNGLE);
        // As with Tapsell: without the SDK class the start is skipped.
        if (!SdkUtils.isClassAvailable("com.vungle.warren.Vungle")) {
            Logger.logError("VungleImp", "Vungle imp error");
            return;
        }
        AdNetworksInfo info = AppDataProvider.getInstance().adNetworksInfo;
        // Initialisation reports back through this callback, which only logs; nothing records the
        // outcome, so requests are not held back until it succeeds.
        Vungle.init(info.vungleId, context, new InitCallback() {
            @Override
            public void onSuccess() {
                Logger.logDebugWithTag(false, "VungleImp", "initialized");
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.logError("VungleImp", "initialize error " + throwable.getMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        // The base preparation runs first; the interstitial adapter is then registered for this
        // zone.
        super.prepareInterstitial(zoneLocalId);
        putAdLoader(zoneLocalId, new VungleInterstitialAdapter());
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        if (!SdkUtils.isClassAvailable("com.vungle.warren.Vungle")) {
            Logger.logError("VungleImp", "Vungle imp error");
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.vungle.warren.Vungle")) {
            Logger.logError("VungleImp", "Vungle imp error");
            // Only the show path also reports the miss, tagged PLUS_SHOW_ERROR.
            SentryReporter.reportError(activity, "Vungle imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }
}

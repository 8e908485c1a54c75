/*
 * Requests and displays native ads through the Google Mobile Ads AdLoader. handleRequest posts
 * loading to the main thread. There a loader built for the zone passes loaded ads to
 * NativeAdLoadListener and failures to reportRequestError. Unity requests skip loading and report
 * a bare response at once. showNativeAndroid checks that the response is an AdContainer holding a
 * native ad, then renders it on the main thread through NativeManager and reports it opened.
 * destroyAd releases the native ad of such a container.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.NativeManager;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.SdkPlatform;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;

public class AdMobNativeAdapter extends CustomNetworkBase {

    /**
     * Shared request sent with every load this adapter starts.
     */
    public final AdRequest adRequest;

    public AdMobNativeAdapter(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void showNativeAndroid(final AdNetworkNativeShowParams showParams) {
        super.showNativeAndroid(showParams);
        Logger.logDebugWithTag(false, "AdMobNativeBanner", "showNativeAd() Called.");

        // A null response also fails this check, since instanceof is false for null; the error
        // text names the network.
        if (!(showParams.getAdResponse() instanceof AdContainer)) {
            AdNetworkEnum adNetwork = AdNetworkEnum.AD_MOB;
            String errorMessage = "The Ad Response Is Not Instance of "
                    + adNetwork.name();
            Logger.logDebugWithTag(false, "AdMobNativeBanner", errorMessage);
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), adNetwork, errorMessage));
            return;
        }

        final AdContainer adContainer = (AdContainer) showParams.getAdResponse();
        // A container that exists but holds no native ad is reported as a show error instead of
        // being rendered.
        if (adContainer.getNativeAd() == null) {
            Logger.logDebugWithTag(false, "AdMobNativeBanner", "The Ad Is Null to Show!");
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The Ad Is Null to Show!"));
            return;
        }
        // The checks above run on the caller's thread; only the view work is posted to the main
        // thread.
        MainHandler.post(() -> renderNativeAd(showParams, adContainer));
    }

    @Override
    public void handleRequest(final GeneralAdRequestParams requestParams, AdRequestCallback requestCallback) {
        super.handleRequest(requestParams, requestCallback);
        Logger.logDebugWithTag(false, "AdMobNativeBanner", "requestNativeAd() Called.");

        // Unity requests end here with a response that carries only the zone id, so no loader is
        // built.
        if (requestParams.getSdkPlatform().equals(SdkPlatform.Unity)) {
            reportEmptyResponse(requestParams, requestCallback);
            return;
        }
        // Building and loading happen later on the main thread, so this method returns before any
        // result is known.
        MainHandler.post(() -> loadNativeAd(requestParams));
    }

    private void loadNativeAd(GeneralAdRequestParams requestParams) {
        // Loaded native ads go to NativeAdLoadListener; only failures are handled inline below.
        AdLoader adLoader = new AdLoader.Builder(requestParams.getActivity(), requestParams.getAdNetworkZoneId())
                .forNativeAd(new NativeAdLoadListener(this, requestParams))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Logger.logError("AdMobNativeBanner", "onAdFailedToLoad " + errorCode);
                        reportRequestError(new AdNetworkError(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "error code " + errorCode));
                    }
                }).build();

        // The constructor's AdRequest is reused for every load.
        adLoader.loadAd(adRequest);
    }

    private void renderNativeAd(AdNetworkNativeShowParams showParams, AdContainer adContainer) {
        NativeManager.b(showParams.getAdHolder(), adContainer.getNativeAd());
        // The opened event is reported right after the ad is bound to the holder.
        reportAdOpened(new AdEvent(showParams.getAdNetworkZoneId()));
    }

    /**
     * Reports a successful load using a plain AdResponse built from the zone id alone.
     */
    public final void reportEmptyResponse(@NonNull GeneralAdRequestParams requestParams, AdRequestCallback requestCallback) {
        reportAdLoaded(new AdResponse(requestParams.getAdNetworkZoneId()));
    }

    @Override
    public void destroyAd(AdResponse response) {
        super.destroyAd(response);
        // Only AdContainer responses hold a native ad to destroy; other types get just the base
        // cleanup.
        if (response instanceof AdContainer) {
            ((AdContainer) response).getNativeAd().destroy();
        }
    }
}

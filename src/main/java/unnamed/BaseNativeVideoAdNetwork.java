/*
 * Base class for native-video networks that adds default request and show handling. requestAd runs
 * the parent logic and then notifyRequestResult. showAd runs the parent logic and then dispatches
 * by SDK platform to a native or a hybrid show method. Both show methods and notifyRequestResult
 * only forward to the parent's callback handlers, so a subclass can override them to do real work.
 */
package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class BaseNativeVideoAdNetwork extends BaseAdNetwork {

    @Override
    public void requestAd(GeneralAdRequestParams generalAdNetworksRequestParams, AdRequestCallback adNetworksRequestCallback) {
        super.requestAd(generalAdNetworksRequestParams, adNetworksRequestCallback);
        notifyRequestResult(generalAdNetworksRequestParams, adNetworksRequestCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        // Android and B4a take the native path, and Unity, Flutter and ReactNative take the hybrid
        // path. A platform value not listed matches no case, and nothing runs beyond super.showAd.
        switch (adNetworkShowParams.getSdkPlatform()) {
            case Android:
            case B4a:
                // The cast requires the show params to be the native-video subtype; any other
                // subtype throws ClassCastException here.
                showNativeVideoNativeSdk((AdNetworkNativeVideoShowParams) adNetworkShowParams);
                break;
            case Unity:
            case Flutter:
            case ReactNative:
                showNativeVideoHybrid((AdNetworkNativeVideoShowParams) adNetworkShowParams);
                break;
        }

    }

    public void showNativeVideoNativeSdk(AdNetworkNativeVideoShowParams adNetworkNativeVideoShowParams) {
        handleShowCallback(adNetworkNativeVideoShowParams.getAdNetworksShowCallback());
    }

    public void notifyRequestResult(GeneralAdRequestParams generalAdNetworksRequestParams, AdRequestCallback adNetworksRequestCallback) {
        handleRequestCallback(adNetworksRequestCallback);
    }

    public void showNativeVideoHybrid(AdNetworkNativeVideoShowParams adNetworkNativeVideoShowParams) {
        handleShowCallback(adNetworkNativeVideoShowParams.getAdNetworksShowCallback());
    }

}

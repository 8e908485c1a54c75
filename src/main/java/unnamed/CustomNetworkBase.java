/*
 * Routes ad requests and show calls to overridable hooks. requestAd runs the superclass request
 * logic and then handleRequest, and showAd runs the superclass show logic and then picks an
 * Android or a cross-platform show method from the params' SDK platform. The default hooks only
 * pass the callback on to handleRequestCallback or handleShowCallback.
 */
package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class CustomNetworkBase extends BaseAdNetwork {

    public void onAdEvent(AdResponse response) {
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        super.requestAd(adRequestParams, adRequestCallback);
        handleRequest(adRequestParams, adRequestCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adShowParams) {
        super.showAd(adShowParams);
        // Both branches cast to AdNetworkNativeShowParams, so params for a listed platform must be
        // that subtype or a ClassCastException is thrown; an unlisted platform runs no hook.
        switch (adShowParams.getSdkPlatform()) {
            case Android:
            case B4a:
                showNativeAndroid((AdNetworkNativeShowParams) adShowParams);
                break;
            case Unity:
            case Flutter:
            case ReactNative:
                showNativeCrossPlatform((AdNetworkNativeShowParams) adShowParams);
                break;
        }
    }

    public void showNativeAndroid(AdNetworkNativeShowParams adNetworkNativeShowParams) {
        handleShowCallback(adNetworkNativeShowParams.getAdNetworksShowCallback());
    }

    public void handleRequest(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        handleRequestCallback(adRequestCallback);
    }

    public void showNativeCrossPlatform(AdNetworkNativeShowParams adNetworkNativeShowParams) {
        handleShowCallback(adNetworkNativeShowParams.getAdNetworksShowCallback());
    }

}

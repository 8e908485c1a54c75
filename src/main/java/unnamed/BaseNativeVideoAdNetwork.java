package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Native video ad type whose request and show both complete immediately by notifying the
 * callbacks; subclasses override the hooks to do real work.
 */
public abstract class BaseNativeVideoAdNetwork extends AdTypeImpl {

    @Override
    public void request(GeneralAdRequestParams generalAdNetworksRequestParams, AdNetworkRequestCallback adNetworksRequestCallback) {
        super.request(generalAdNetworksRequestParams, adNetworksRequestCallback);
        notifyRequestResult(generalAdNetworksRequestParams, adNetworksRequestCallback);
    }

    @Override
    public void show(AdNetworkShowParams adNetworkShowParams) {
        super.show(adNetworkShowParams);
        // Android and B4a take the native path; Unity, Flutter and ReactNative take the hybrid
        // path. Any other platform gets no show callback at all.
        switch (adNetworkShowParams.getSdkPlatform()) {
            case Android:
            case B4a:
                // The cast assumes every show parameter reaching this type is an
                // AdNetworkNativeVideoShowParams; any other subtype throws ClassCastException.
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
        notifyShowCallback(adNetworkNativeVideoShowParams.getAdNetworksShowCallback());
    }

    public void notifyRequestResult(GeneralAdRequestParams generalAdNetworksRequestParams, AdNetworkRequestCallback adNetworksRequestCallback) {
        notifyRequestCallback(adNetworksRequestCallback);
    }

    public void showNativeVideoHybrid(AdNetworkNativeVideoShowParams adNetworkNativeVideoShowParams) {
        notifyShowCallback(adNetworkNativeVideoShowParams.getAdNetworksShowCallback());
    }

}

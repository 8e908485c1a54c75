package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Adapter whose load and show finish by reporting straight back to the caller once the base work
 * is done.
 */
public abstract class AdNetworkBaseAdapter extends BaseAdNetworkAdapter {
    @Override
    public void loadAd(GeneralAdRequestParams generalAdRequestParams, AdRequestListener requestListener) {
        super.loadAd(generalAdRequestParams, requestListener);
        // Runs after the base load, so the listener hears the result only after the base request
        // has been issued.
        notifyRequestComplete(generalAdRequestParams, requestListener);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        // Reports through the callback carried in the show params, after the base show returns.
        notifyShowCallback(adNetworkShowParams);
    }

    public void notifyRequestComplete(GeneralAdRequestParams generalAdRequestParams, AdRequestListener requestListener) {
        deliverRequestResult(requestListener);
    }

    public void notifyShowCallback(AdNetworkShowParams adNetworkShowParams) {
        deliverShowResult(adNetworkShowParams.getAdNetworksShowCallback());
    }
}

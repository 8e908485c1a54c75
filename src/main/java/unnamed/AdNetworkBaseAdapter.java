/*
 * Adapter base that runs the superclass request and show logic, then reports completion through
 * the matching callback handler. Subclasses can override the two notify hooks to change or defer
 * that report.
 */
package unnamed;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class AdNetworkBaseAdapter extends BaseAdNetwork {
    @Override
    public void requestAd(GeneralAdRequestParams generalAdRequestParams, AdRequestCallback requestListener) {
        super.requestAd(generalAdRequestParams, requestListener);
        // Runs only after super.requestAd returns, so the callback never fires before the base
        // request logic has finished.
        notifyRequestComplete(generalAdRequestParams, requestListener);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        notifyShowCallback(adNetworkShowParams);
    }

    public void notifyRequestComplete(GeneralAdRequestParams generalAdRequestParams, AdRequestCallback requestListener) {
        handleRequestCallback(requestListener);
    }

    public void notifyShowCallback(AdNetworkShowParams adNetworkShowParams) {
        handleShowCallback(adNetworkShowParams.getAdNetworksShowCallback());
    }
}

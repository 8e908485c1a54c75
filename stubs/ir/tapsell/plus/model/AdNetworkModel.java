// Stand-in for the Tapsell Plus SDK's listed ad network (ir.tapsell.plus.model.AdNetworkModel), filled by Gson.
package ir.tapsell.plus.model;

public class AdNetworkModel {
    public AdNetworkEnum adNetwork;
    public AdNetworkParamsModel params;

    public AdNetworkModel(AdNetworkEnum adNetwork, AdNetworkParamsModel params) {
        this.adNetwork = adNetwork;
        this.params = params;
    }

    public AdNetworkEnum getAdNetwork() {
        return adNetwork;
    }

    public AdNetworkParamsModel getParams() {
        return params;
    }
}

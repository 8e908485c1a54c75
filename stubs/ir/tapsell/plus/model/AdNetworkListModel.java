// Stand-in for the Tapsell Plus SDK's ad network list reply (ir.tapsell.plus.model.AdNetworkListModel), filled by Gson.
package ir.tapsell.plus.model;

import java.util.List;

public class AdNetworkListModel {
    public boolean debugMode;
    public String userId;
    public List<AdNetworkModel> adNets;

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getUserId() {
        return userId;
    }

    public List<AdNetworkModel> getAdNets() {
        return adNets;
    }
}

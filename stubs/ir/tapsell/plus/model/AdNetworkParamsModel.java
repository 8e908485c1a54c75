// Stand-in for the Tapsell Plus SDK's ad network ids (ir.tapsell.plus.model.AdNetworkParamsModel), filled by Gson.
package ir.tapsell.plus.model;

public class AdNetworkParamsModel {
    public String id, key, signature;

    public AdNetworkParamsModel(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSignature() {
        return signature;
    }
}

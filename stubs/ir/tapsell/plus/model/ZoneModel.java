// Stand-in for the Tapsell Plus SDK's waterfall zone model (ir.tapsell.plus.model.ZoneModel), filled by Gson.
package ir.tapsell.plus.model;

import java.util.HashMap;

public class ZoneModel {
    public String zoneId;
    public AdNetworkEnum name;
    public HashMap<String, Object> extraParams;

    public String getZoneId() {
        return zoneId;
    }

    public AdNetworkEnum getName() {
        return name;
    }

    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }
}

// Stand-in for the Tapsell Plus SDK's waterfall reply (ir.tapsell.plus.model.WaterfallModel), filled by Gson.
package ir.tapsell.plus.model;

import java.util.List;

public class WaterfallModel {
    public List<ZoneModel> waterfall;
    public String requestId;

    public List<ZoneModel> getWaterfall() {
        return waterfall;
    }

    public String getRequestId() {
        return requestId;
    }
}

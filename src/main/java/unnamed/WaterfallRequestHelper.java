/*
 * Null-safe accessors for a WaterfallRequest. Each one first checks isValid, inherited from
 * WaterfallProvider, and falls back to null, a skipped write or RequestStateEnum.UNKNOWN. The zone
 * list, waterfall and request id all come through getWaterfall, and findZone scans that list for a
 * zone id.
 */
package unnamed;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.ZoneModel;

import java.util.List;

public class WaterfallRequestHelper extends WaterfallProvider {
    public ZoneModel findZone(WaterfallRequest waterfallRequest, String key) {

        List<ZoneModel> zones = getZones(waterfallRequest);

        if (zones != null) {
            for (ZoneModel zoneModel : zones) {
                // The first matching zone is returned, so later zones with the same id are never
                // reached.
                if (zoneModel.getZoneId().equals(key)) {
                    Logger.logDebugWithTag(false, "AdNetwork is ", zoneModel.getName().name());
                    return zoneModel;
                }
            }
        }

        // Null for an invalid request, a missing waterfall or list, or no matching id.
        return null;
    }

    public void setRequestState(WaterfallRequest waterfallRequest, RequestStateEnum requestState) {
        // For an invalid request the state is not written and no error is given.
        if (isValid(waterfallRequest)){
            waterfallRequest.setState(requestState);
        }
    }

    public List<ZoneModel> getZones(WaterfallRequest waterfallRequest) {
        final WaterfallModel waterfallModel = getWaterfall(waterfallRequest);
        if (waterfallModel != null) {
            return waterfallModel.getWaterfall();
        }
        return null;
    }

    public final WaterfallModel getWaterfall(WaterfallRequest waterfallRequest) {
        if (isValid(waterfallRequest)){
            return waterfallRequest.getWaterfallModel();
        }
        return null;
    }

    public String getRequestId(WaterfallRequest waterfallRequest) {
        final WaterfallModel waterfallModel = getWaterfall(waterfallRequest);
        if (waterfallModel != null) {
            return waterfallModel.getRequestId();
        }
        return null;
    }

    public RequestStateEnum getRequestState(WaterfallRequest waterfallRequest) {
        if (isValid(waterfallRequest)){
            return waterfallRequest.getState();
        }
        // Returns UNKNOWN instead of null, so callers can compare states without a null check.
        return RequestStateEnum.UNKNOWN;
    }

}

/*
 * Builds one zoneId, status and duration entry per tracker, in the map's insertion order, using
 * the inherited status and duration helpers, and hands the list to the reporter with the request
 * id.
 */
package unnamed;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends each tracker's stage and its duration for one waterfall round to the ad server.
 */
public class TrackerReporter extends WaterfallTiming {
    public void report(String requestId, LinkedHashMap<String, ZoneModelTracker> trackers) {
        // A null id or map sends nothing; an empty map still sends an empty list.
        if (requestId == null || trackers == null) return;
        List<Map<String, Object>> items = new ArrayList<>();
        for (ZoneModelTracker tracker : trackers.values()) {
            WaterfallItemStatus status = getWaterfallStatus(tracker);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("zoneId", tracker.zoneId);
            item.put("status", status);
            item.put("duration", computeDuration(tracker, status));
            items.add(item);
        }
        SentryReporter.reportWaterfall(requestId, items);
    }
}

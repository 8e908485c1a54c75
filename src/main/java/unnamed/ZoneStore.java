/*
 * Keeps the state of one waterfall ad round per zoneLocalId in a single shared instance, whose map
 * entries are created on first lookup by the synchronized zone method. setWaterfall starts a
 * round: it stores the app zone id and a new WaterfallRequest, resets the request index and the
 * requesting, ready and showing ids, and makes one tracker per network zone in waterfall order.
 * getNextRequestZone then hands out the network zones one by one. The set and add methods record
 * which zone is requesting, filled or showing, and stamp the current time on the matching tracker.
 * getReadyZone and getNextShowZone read those ids back against the round's zone list.
 */
package unnamed;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per zoneLocalId: the app zone id, its waterfall round, the network zone tried next, the one that
 * filled and one tracker per network zone.
 */
public class ZoneStore {
    /**
     * Every caller reaches the same instance, and so the same zones map, whether through this
     * field or through getInstance.
     */
    public static final ZoneStore instance = new ZoneStore();
    /**
     * Every state, id and zone-list lookup passes the zone's current request, which stays null for
     * an id until setWaterfall has run for it.
     */
    public final WaterfallRequestHelper helper = new WaterfallRequestHelper();
    /**
     * Keyed by zoneLocalId; nothing here removes an entry, so each id keeps its Zone for the life
     * of the store.
     */
    public final Map<String, Zone> zones = new HashMap<>();

    public static class Zone {
        public String zoneId;
        public WaterfallRequest request;
        /**
         * Index into the round's zone list of the next network zone to hand out; setWaterfall
         * resets it to 0.
         */
        public int nextRequest;
        public String requestingZoneId, readyZoneId, showingZoneId;
        /**
         * Insertion order follows the waterfall list; a network zone id that appears twice keeps
         * one tracker, because the second put replaces the first.
         */
        public final LinkedHashMap<String, ZoneModelTracker> trackers = new LinkedHashMap<>();
    }

    public static ZoneStore getInstance() {
        return instance;
    }

    /**
     * Any lookup, even a read of an unknown id, creates and stores an empty Zone. Synchronizing
     * stops two threads from each creating a Zone for the same id and one of them being lost.
     */
    public synchronized Zone zone(String zoneLocalId) {
        Zone zone = zones.get(zoneLocalId);
        if (zone == null) {
            zone = new Zone();
            zones.put(zoneLocalId, zone);
        }
        return zone;
    }

    public void setRequestState(String zoneLocalId, RequestStateEnum state) {
        helper.setRequestState(zone(zoneLocalId).request, state);
    }

    public RequestStateEnum getRequestState(String zoneLocalId) {
        return helper.getRequestState(zone(zoneLocalId).request);
    }

    public String getTrackingId(String zoneLocalId) {
        return helper.getRequestId(zone(zoneLocalId).request);
    }

    public String getZoneId(String zoneLocalId) {
        return zone(zoneLocalId).zoneId;
    }

    /**
     * Starts a new round: the networks are tried again from the first, each with a new tracker.
     */
    public void setWaterfall(String zoneId, String zoneLocalId, WaterfallModel waterfallModel) {
        Zone zone = zone(zoneLocalId);
        zone.zoneId = zoneId;
        zone.request = new WaterfallRequest(waterfallModel);
        zone.nextRequest = 0;
        // Clearing the ready and showing ids makes getReadyZone and getNextShowZone return null
        // until this round fills.
        zone.requestingZoneId = zone.readyZoneId = zone.showingZoneId = null;
        zone.trackers.clear();
        // This local list shadows the zones field; it is the waterfall's network zones, not the
        // store's map.
        List<ZoneModel> zones = helper.getZones(zone.request);
        if (zones != null) {
            for (ZoneModel zoneModel : zones) {
                zone.trackers.put(zoneModel.getZoneId(), new ZoneModelTracker(zoneModel.getZoneId()));
            }
        }
    }

    public ZoneModel getNextRequestZone(String zoneLocalId) {
        Zone zone = zone(zoneLocalId);
        List<ZoneModel> zones = helper.getZones(zone.request);
        // With a list of 3 zones, successive calls return index 0, 1 and 2 and then null; the
        // index only advances when a zone is returned.
        if (zones == null || zone.nextRequest >= zones.size()) {
            return null;
        }
        return zones.get(zone.nextRequest++);
    }

    /**
     * Only the zone that filled is shown, once per round.
     */
    public ZoneModel getNextShowZone(String zoneLocalId) {
        Zone zone = zone(zoneLocalId);
        // Once setShowingZoneId has run, this returns null until setWaterfall starts a new round.
        return zone.showingZoneId == null ? getReadyZone(zoneLocalId) : null;
    }

    public ZoneModel getReadyZone(String zoneLocalId) {
        Zone zone = zone(zoneLocalId);
        // The ready id is looked up in the current round's zone list, so an id from an earlier
        // round is resolved against the new list.
        return zone.readyZoneId == null ? null : helper.findZone(zone.request, zone.readyZoneId);
    }

    public LinkedHashMap<String, ZoneModelTracker> getTrackers(String zoneLocalId) {
        // Returns the store's own map, so callers see later timestamps and any change they make
        // alters the store.
        return zone(zoneLocalId).trackers;
    }

    private ZoneModelTracker tracker(String zoneLocalId, String zoneId) {
        // For a null or unknown zoneId a new tracker is returned that is not put in the map, so
        // its timestamp never shows up in getTrackers.
        ZoneModelTracker tracker = zoneId == null ? null : zone(zoneLocalId).trackers.get(zoneId);
        return tracker != null ? tracker : new ZoneModelTracker(zoneId);
    }

    public void setRequestingZoneId(String zoneLocalId, String zoneId) {
        zone(zoneLocalId).requestingZoneId = zoneId;
        tracker(zoneLocalId, zoneId).setRequestTimestamp(System.currentTimeMillis());
    }

    public void addRequestError(String zoneLocalId, AdNetworkError error) {
        // The error is charged to whichever zone was last set as requesting, not to a zone named
        // by the caller.
        tracker(zoneLocalId, zone(zoneLocalId).requestingZoneId).setRequestErrorTimestamp(System.currentTimeMillis());
    }

    public void setReadyZoneId(String zoneLocalId, String zoneId) {
        zone(zoneLocalId).readyZoneId = zoneId;
        tracker(zoneLocalId, zoneId).setFillTimestamp(System.currentTimeMillis());
    }

    public void setShowingZoneId(String zoneLocalId, String zoneId) {
        zone(zoneLocalId).showingZoneId = zoneId;
        tracker(zoneLocalId, zoneId).setShowTimestamp(System.currentTimeMillis());
    }

    public void setShownZoneId(String zoneLocalId, String zoneId) {
        // Only stamps the win time; showingZoneId stays as setShowingZoneId left it.
        tracker(zoneLocalId, zoneId).setWinTimestamp(System.currentTimeMillis());
    }

    public void addShowError(String zoneLocalId, AdNetworkError error) {
        // The error is charged to the zone recorded by the last setShowingZoneId call.
        tracker(zoneLocalId, zone(zoneLocalId).showingZoneId).setShowErrorTimestamp(System.currentTimeMillis());
    }
}

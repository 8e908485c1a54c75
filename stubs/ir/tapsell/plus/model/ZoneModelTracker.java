// Stand-in for the Tapsell Plus SDK's per-zone waterfall tracker (ir.tapsell.plus.model.ZoneModelTracker): stage timestamps, 0 until set.
package ir.tapsell.plus.model;

public class ZoneModelTracker {
    public String zoneId;
    public long requestTimestamp, fillTimestamp, requestErrorTimestamp, showTimestamp, winTimestamp, showErrorTimestamp;

    public ZoneModelTracker(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean hasTriedToRequest() { return requestTimestamp > 0; }
    public boolean hasFilled() { return fillTimestamp > 0; }
    public boolean hasErrorInRequest() { return requestErrorTimestamp > 0; }
    public boolean hasTriedToShow() { return showTimestamp > 0; }
    public boolean hasWin() { return winTimestamp > 0; }
    public boolean hasErrorInShow() { return showErrorTimestamp > 0; }

    public long getRequestTimestamp() { return requestTimestamp; }
    public long getFillTimestamp() { return fillTimestamp; }
    public long getRequestErrorTimestamp() { return requestErrorTimestamp; }
    public long getShowTimestamp() { return showTimestamp; }
    public long getWinTimestamp() { return winTimestamp; }
    public long getShowErrorTimestamp() { return showErrorTimestamp; }

    public void setRequestTimestamp(long t) { requestTimestamp = t; }
    public void setFillTimestamp(long t) { fillTimestamp = t; }
    public void setRequestErrorTimestamp(long t) { requestErrorTimestamp = t; }
    public void setShowTimestamp(long t) { showTimestamp = t; }
    public void setWinTimestamp(long t) { winTimestamp = t; }
    public void setShowErrorTimestamp(long t) { showErrorTimestamp = t; }
}

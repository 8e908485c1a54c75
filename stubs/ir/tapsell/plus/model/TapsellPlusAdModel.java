// Stand-in for the Tapsell Plus SDK's ad handed to the app (ir.tapsell.plus.model.TapsellPlusAdModel).
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {
    public String responseId, zoneId;

    public TapsellPlusAdModel(String responseId, String zoneId) {
        this.responseId = responseId;
        this.zoneId = zoneId;
    }

    public String getResponseId() {
        return responseId;
    }
}

// Stand-in for the Tapsell Plus SDK's show error handed to the app (ir.tapsell.plus.model.TapsellPlusErrorModel).
package ir.tapsell.plus.model;

public class TapsellPlusErrorModel {
    public String responseId, zoneId, errorMessage;

    public TapsellPlusErrorModel(String responseId, String zoneId, String errorMessage) {
        this.responseId = responseId;
        this.zoneId = zoneId;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

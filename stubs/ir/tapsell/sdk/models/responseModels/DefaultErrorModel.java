// Stand-in for the Tapsell SDK's error reply model (ir.tapsell.sdk.models.responseModels.DefaultErrorModel).
package ir.tapsell.sdk.models.responseModels;

public class DefaultErrorModel {
    public String message;

    public String getMessage() {
        return message;
    }
}

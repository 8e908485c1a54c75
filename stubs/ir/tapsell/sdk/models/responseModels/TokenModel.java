// Stand-in for the Tapsell SDK's token reply model (ir.tapsell.sdk.models.responseModels.TokenModel).
package ir.tapsell.sdk.models.responseModels;

public class TokenModel {
    public String token;

    public String getToken() {
        return token;
    }
}

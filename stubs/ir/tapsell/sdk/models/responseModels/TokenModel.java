// Stand-in for the ad SDK's token answer of the "token/" call (JSON {"token": ...}).
package ir.tapsell.sdk.models.responseModels;

public class TokenModel {
    private String token;

    public String getToken() {
        return token;
    }
}

package unnamed;

import ir.tapsell.sdk.models.responseModels.TokenModel;

import java.io.IOException;

public class TokenAuthInterceptor implements RequestInterceptor {


    /**
     * Fetches a token synchronously on every call and saves it before the header is read. Returns
     * the chain's request with authorization set, or null when the fetch fails.
     */
    @Override
    public InterceptedResponse intercept(Request request, Chain chain) throws IOException {

        final ApiResult<TokenModel> response = NetworkClient.createService(SuggestionApi.class)
                .fetchToken(Session.getInstance().buildTokenRequest()).execute();

        if (response.isSuccessful()) {

            TokenStore.saveToken(response.body().getToken());

            return chain
                    .request()
                    .newBuilder()
                    .header("authorization", AuthHeader.getValue())
                    .build();
        } else {

            return null;

        }

    }


}

package unnamed;

import ir.tapsell.sdk.models.responseModels.TokenModel;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthInterceptor implements Authenticator {


    /**
     * Fetches a token synchronously on every call and saves it before the header is read. Returns
     * the chain's request with authorization set, or null when the fetch fails.
     */
    @Override
    public Request authenticate(Route route, Response chain) throws IOException {

        final retrofit2.Response<TokenModel> response = NetworkClient.createService(SuggestionApi.class)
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

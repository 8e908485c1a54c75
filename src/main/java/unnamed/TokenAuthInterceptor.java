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
     * the response's request with authorization set, or null when the fetch fails.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        final retrofit2.Response<TokenModel> tokenResponse = NetworkClient.createService(SuggestionApi.class)
                .fetchToken(Session.getInstance().getAppKey()).execute();

        if (tokenResponse.isSuccessful()) {

            TokenStore.saveToken(tokenResponse.body().getToken());

            return response
                    .request()
                    .newBuilder()
                    .header("authorization", AuthHeader.getValue())
                    .build();
        } else {

            return null;

        }

    }


}

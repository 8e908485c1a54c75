/*
 * Tests the shared HTTP client against one mock server whose dispatcher routes by path. Three
 * paths exercise the JSON response handler's success, error-body and parse-failure callbacks.
 * Every other path requires an authorization token, which the token path hands out only for the
 * right developer key. The server starts once, and its /v2/ URL is set as tapsell.baseUrl before
 * any client is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    static MockWebServer server;

    /**
     * Field names match the JSON keys the handler parses into: name on success and message on
     * error.
     */
    static class Ok { String name; }

    static class Err { String message; }

    /**
     * A one-call service whose path has no fixed reply, so the dispatcher's authorization branch
     * answers it.
     */
    interface PingApi {
        @GET("ping")
        retrofit2.Call<ResponseBody> ping();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The switch compares whole paths. The ping call lands in the default branch,
                // which answers pong only when the authorization header is t1 and 401 otherwise.
                switch (request.getPath()) {
                    case "/v2/ok": return new MockResponse().setBody("{\"name\":\"tapsell\"}");
                    case "/v2/error": return new MockResponse().setResponseCode(400).setBody("{\"message\":\"bad key\"}");
                    case "/v2/broken": return new MockResponse().setBody("not json");
                    // The token is served only when the developer-key header is dev-key; any other
                    // key gets 403.
                    case "/v2/token/":
                        return "dev-key".equals(request.getHeader("developer-key"))
                                ? new MockResponse().setBody("{\"token\":\"t1\"}") : new MockResponse().setResponseCode(403);
                    default:
                        return "t1".equals(request.getHeader("authorization"))
                                ? new MockResponse().setBody("pong") : new MockResponse().setResponseCode(401);
                }
            }
        });
        server.start();
        System.setProperty("tapsell.baseUrl", server.url("/v2/").toString());
    }

    @Test
    public void responsesReachTheTypedCallbacks() throws Exception {
        // Index 0 holds the success name, 1 the error message and 2 the path of the call whose
        // body failed to parse. The latch needs all three callbacks.
        final String[] seen = new String[3];
        final CountDownLatch done = new CountDownLatch(3);
        JsonResponseHandler<Ok, Err> handler = new JsonResponseHandler<Ok, Err>() {
            @Override
            public void onSuccess(Call call, Ok ok) { seen[0] = ok.name; done.countDown(); }

            @Override
            public void onError(Call call, Err err) { seen[1] = err.message; done.countDown(); }

            @Override
            public void onException(Call call, Throwable ex) { seen[2] = call.request().url().encodedPath(); done.countDown(); }
        };
        // The client is taken from the shared Retrofit instance, so these raw calls go through the
        // SDK's own client, with the handler as the OkHttp callback.
        OkHttpClient client = (OkHttpClient) NetworkClient.getRetrofit().callFactory();
        for (String path : new String[]{"ok", "error", "broken"}) {
            // resolve turns the relative name into a URL under the base, so ok becomes /v2/ok.
            client.newCall(new Request.Builder().url(NetworkClient.getRetrofit().baseUrl().resolve(path)).build())
                    .enqueue(handler);
        }
        // A 400 reply with a JSON body goes to onError, while a 200 reply that is not JSON goes to
        // onException.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("tapsell", seen[0]);
        assertEquals("bad key", seen[1]);
        assertEquals("/v2/broken", seen[2]);
    }

    @Test
    public void unauthorizedRequestIsRetriedWithTheFetchedToken() throws Exception {
        // The key set here is what the token request must send as developer-key.
        Session.getInstance().appKey = "dev-key";
        // Without a token the first ping gets 401. The client is expected to fetch t1 from the
        // token path and retry, so the caller sees only the final 200.
        retrofit2.Response<ResponseBody> response = NetworkClient.createService(PingApi.class).ping().execute();
        assertEquals(200, response.code());
        assertEquals("pong", response.body().string());
        // The fetched token stays in the static store for later requests.
        assertEquals("t1", TokenStore.token);
    }
}

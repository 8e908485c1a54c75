/*
 * Calls the native-video suggestion endpoint through the project's client against a mock server.
 * It checks the request's method, path and header, and that the JSON reply is parsed into the
 * suggestion model down to the creative's video URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeVideoResponseModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionApiTest {
    @Test
    public void nativeVideoSuggestionsFromLocalServerAreParsed() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued before start; as the only reply, it answers the single request made below.
        server.enqueue(new MockResponse().setBody(
                "{\"suggestions\":[{\"creative\":{\"videoUrl\":\"http://127.0.0.1/ad.mp4\"}}]}"));
        server.start();
        // The project's client reads its base URL from tapsell.baseUrl when it is first built.
        System.setProperty("tapsell.baseUrl", server.url("/v2/").toString());
        // Clearing the cached client forces it to be rebuilt with the property just set.
        NetworkClient.retrofit = null;
        try {
            // The map's entry must arrive as the developer-key header, as asserted below.
            SuggestionListNativeVideoResponseModel model = NetworkClient.createService(SuggestionApi.class)
                    .fetchNativeVideoSuggestions(Collections.singletonMap("developer-key", "k"),
                            new RequestAdSuggestionJsonParams()).execute().body();

            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("/v2/native/video", request.getPath());
            assertEquals("k", request.getHeader("developer-key"));
            assertEquals("http://127.0.0.1/ad.mp4", model.getSuggestions().get(0).getCreative().getVideoUrl());
        } finally {
            // Cleared again so later tests do not reuse a client bound to this server.
            NetworkClient.retrofit = null;
            server.shutdown();
        }
    }
}

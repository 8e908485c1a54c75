/*
 * Tests the crash reporter in two ways. Sending an event must post a JSON event to the URL in
 * tapsell.sentryUrl, with an auth header, message, level, device and OS contexts and a platform
 * tag. Installing the uncaught-exception handler must still pass a crash on to the handler
 * installed before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SentryManagerTest {
    @Test
    public void sendEventPostsJsonEvent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The store URL is read from this property, so it is set before sendEvent runs.
        System.setProperty("tapsell.sentryUrl", server.url("/api/1/store/").toString());
        try {
            SentryManager.getInstance().sendEvent(RuntimeEnvironment.getApplication(), "no waterfall", SentryLevel.ERROR);
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(request.getHeader("X-Sentry-Auth").contains("sentry_key="));
            JsonObject event = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            assertEquals("no waterfall", event.getAsJsonObject("message").get("formatted").getAsString());
            // The level ERROR is sent as the lowercase string error.
            assertEquals("error", event.get("level").getAsString());
            JsonObject contexts = event.getAsJsonObject("contexts");
            assertTrue(contexts.getAsJsonObject("os").has("kernel_version"));
            assertTrue(contexts.getAsJsonObject("device").has("model_id"));
            assertEquals("android", event.getAsJsonObject("tags").get("tapsell_sdk_platform").getAsString());
        } finally {
            // The property is pointed at loopback port 9 so later sends do not reach the stopped
            // server.
            System.setProperty("tapsell.sentryUrl", "http://127.0.0.1:9/");
            server.shutdown();
        }
    }

    @Test
    public void crashWithoutStackFramesReachesThePreviousHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> forwarded = new ArrayList<>();
        // A recording handler replaces the previous default so forwarding can be seen; the
        // original is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> forwarded.add(e));
        try {
            SentryManager.getInstance().installUncaughtHandler(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("no frames");
            // An empty stack trace covers the case where the handler has no frames to report; the
            // crash must still be forwarded.
            crash.setStackTrace(new StackTraceElement[0]);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), crash);
            // The list must hold exactly this one crash object, so the handler forwards it once
            // and passes the same instance.
            assertEquals(Collections.singletonList(crash), forwarded);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

/*
 * Runs the waterfall manager against a mock server that returns a three-step waterfall for zone1:
 * FACEBOOK, CHARTBOOST, TAPSELL. The three networks are registered with the network manager before
 * each test. The first test checks that a request tries them in order and records a tracker per
 * zone. It must end in an error when none fills, and in a response once the Tapsell rewarded ad
 * fills. The second test loads a filled ad and shows it, expecting the open, reward and close
 * callbacks in that order. Server setup and teardown reuse the helpers in AdStartTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkModel;
import ir.tapsell.plus.model.AdNetworkParamsModel;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    static MockWebServer server;
    /**
     * The app-id header of the last waterfall request; the server thread writes it and the test
     * thread reads it, hence volatile.
     */
    static volatile String appId;
    final List<String> results = new ArrayList<>();
    /**
     * Appends "response" for a filled ad or the error message, so results records outcomes in
     * arrival order.
     */
    final AdRequestCallback callback = new AdRequestCallback() {
        @Override
        public void response(TapsellPlusAdModel adModel) {
            results.add("response");
        }

        @Override
        public void error(String message) {
            results.add(message);
        }
    };
    Activity activity;
    /**
     * JUnit builds a new instance for each test, so this manager and results never carry over
     * between tests.
     */
    WaterfallManager waterfall = new WaterfallManager();

    @BeforeClass
    public static void serveWaterfall() throws Exception {
        server = AdStartTest.startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path ending in waterfall records its app-id header, but only
                // zones/zone1/waterfall gets the list; others get an empty adNets reply.
                if (request.getPath().endsWith("waterfall")) appId = request.getHeader("app-id");
                return new MockResponse().setBody(request.getPath().endsWith("zones/zone1/waterfall")
                        ? "{\"requestId\":\"r1\",\"waterfall\":[{\"zoneId\":\"fbz\",\"name\":\"FACEBOOK\"},"
                        + "{\"zoneId\":\"cbz\",\"name\":\"CHARTBOOST\"},{\"zoneId\":\"tpz\",\"name\":\"TAPSELL\"}]}" : "{\"adNets\":[]}");
            }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AdStartTest.stop(server);
    }

    @Before
    public void registerNetworks() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (AdNetworkEnum name : Arrays.asList(AdNetworkEnum.FACEBOOK, AdNetworkEnum.CHARTBOOST, AdNetworkEnum.TAPSELL)) {
            // Each network gets params with id "id" and an empty second value.
            AdNetworkManager.getInstance().initAdNetwork(activity, name, new AdNetworkModel(name, new AdNetworkParamsModel("id", "")));
        }
    }

    @After
    public void noFill() {
        // fill is static, so it is reset after each test to keep a filled Tapsell ad out of the
        // next one.
        TapsellRewardedVideoAd.fill = false;
    }

    @Test
    public void requestTriesTheNetworksInOrderAndEndsInErrorOrInTheFilledResponse() throws Exception {
        waterfall.request(activity, new AdRequestParameters("w1", "zone1", AdTypeEnum.REWARDED_VIDEO, callback));
        AdStartTest.waitFor(() -> !results.isEmpty());
        // With fill false all three networks fail, so the callback gets the combined error
        // message.
        assertTrue(results.get(0).startsWith("All Ad Networks Returned Error!"));
        // the app id is the key that the app's start gave the SDK
        assertEquals("YOUR_TAPSELL_KEY", appId);
        // Trackers for request id w1 are keyed by zone id in the order the waterfall tried them:
        // fbz, cbz, tpz.
        Map<String, ZoneModelTracker> trackers = ZoneStore.getInstance().getTrackers("w1");
        assertEquals(Arrays.asList("fbz", "cbz", "tpz"), new ArrayList<>(trackers.keySet()));
        for (ZoneModelTracker tracker : trackers.values()) assertTrue(tracker.hasErrorInRequest());

        // Now the last step fills, so the same waterfall runs again and stops at TAPSELL.
        TapsellRewardedVideoAd.fill = true;
        results.clear();
        waterfall.request(activity, new AdRequestParameters("w1", "zone1", AdTypeEnum.REWARDED_VIDEO, callback));
        AdStartTest.waitFor(() -> !results.isEmpty());
        assertEquals(Arrays.asList("response"), results);
        trackers = ZoneStore.getInstance().getTrackers("w1");
        // The first two zones still fail on the second run; only tpz records a fill.
        assertTrue(trackers.get("fbz").hasErrorInRequest() && trackers.get("cbz").hasErrorInRequest());
        assertTrue(trackers.get("tpz").hasFilled());
    }

    @Test
    public void showingTheReadyAdReachesTheShowCallbacks() throws Exception {
        // fill is set before the request so the waterfall ends with a ready ad for request id s1.
        TapsellRewardedVideoAd.fill = true;
        waterfall.request(activity, new AdRequestParameters("s1", "zone1", AdTypeEnum.REWARDED_VIDEO, callback));
        AdStartTest.waitFor(() -> results.contains("response"));

        List<String> shown = new ArrayList<>();
        // show uses the same request id s1 to find the ad loaded above.
        waterfall.show(activity, new ShowParameter("s1", AdTypeEnum.REWARDED_VIDEO, new AdShowListener() {
            @Override
            public void onOpened(TapsellPlusAdModel adModel) {
                shown.add("opened");
            }

            @Override
            public void onRewarded(TapsellPlusAdModel adModel) {
                shown.add("rewarded");
            }

            @Override
            public void onClosed(TapsellPlusAdModel adModel) {
                shown.add("closed");
            }

            @Override
            public void onError(TapsellPlusErrorModel errorModel) {
                shown.add(errorModel.getErrorMessage());
            }
        }));
        // An error callback would also count toward three, which is why the exact list is compared
        // next.
        AdStartTest.waitFor(() -> shown.size() == 3);
        assertEquals(Arrays.asList("opened", "rewarded", "closed"), shown);
    }
}

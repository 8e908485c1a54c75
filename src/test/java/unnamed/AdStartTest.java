/*
 * Drives the SDK start against a local mock server that answers the network-list request, then
 * checks which ad networks are registered and that each network's SDK was started with the ids
 * from the list. The static helpers startServer, stop and waitFor are also used by WaterfallTest.
 * startServer points the tapsell.baseUrl property at the server and clears the cached client,
 * initializer and registry, so the next start builds them afresh. The test then clears the
 * initializer and registry again and initializes with a changed server list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AudienceNetworkAds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.AdNetworkEnum;

import java.net.InetAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    static MockWebServer server;
    /**
     * Holds the adNets array after the opening {"adNetwork":" that the dispatcher writes, so the
     * first entry's name is spliced in there. It is volatile because the test thread changes it
     * while the server thread reads it.
     */
    static volatile String networks = "CHARTBOOST\",\"params\":{\"id\":\"cb\",\"signature\":\"cs\"}},"
            + "{\"adNetwork\":\"FACEBOOK\",\"params\":{\"id\":\"fb\"}},{\"adNetwork\":\"APPLOVIN\",\"params\":{\"id\":\"al\"}},"
            + "{\"adNetwork\":\"UNITY_ADS\",\"params\":{\"id\":\"un\"}},{\"adNetwork\":\"VUNGLE\",\"params\":{\"id\":\"vu\"}},"
            + "{\"adNetwork\":\"MINTEGRAL\",\"params\":{\"id\":\"mi\",\"key\":\"mk\"}}";

    /** Runs before Robolectric builds App, whose onCreate starts the SDK against this server. */
    @BeforeClass
    public static void serveNetworkList() throws Exception {
        server = startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths ending in plus/ad-networks get the user id and the list; every other
                // path gets an empty JSON object.
                return new MockResponse().setBody(request.getPath().endsWith("plus/ad-networks")
                        ? "{\"userId\":\"u1\",\"adNets\":[{\"adNetwork\":\"" + networks + "]}" : "{}");
            }
        });
    }

    static MockWebServer startServer(Dispatcher dispatcher) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server on
        // this machine.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property is set before the cached fields are cleared, so the next client built reads
        // this server's /v2/ base URL.
        System.setProperty("tapsell.baseUrl", server.url("/v2/").toString());
        // Clearing the client, the initializer singleton and the registered networks keeps state
        // from an earlier start out of this one.
        NetworkClient.retrofit = null;
        AdNetworkInitializer.instance = null;
        AdNetworkManager.getInstance().adNetworks.clear();
        return server;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        stop(server);
    }

    static void stop(MockWebServer server) throws Exception {
        server.shutdown();
        // Loopback port 9 becomes the base URL so later requests are not sent to the stopped
        // server, and the client is cleared so it is rebuilt from that value.
        System.setProperty("tapsell.baseUrl", "http://127.0.0.1:9/");
        NetworkClient.retrofit = null;
    }

    /**
     * Tries up to 250 times with 20 ms pauses, about five seconds, and runs queued main-looper
     * tasks each round so posted callbacks can fire. The final assertTrue fails the test if the
     * condition still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void appStartRegistersTapsellAndTheServedNetworksThenTheCachedListNextTime() throws Exception {
        Map<AdNetworkEnum, AdNetworkImp> registered = AdNetworkManager.getInstance().adNetworks;
        // MINTEGRAL is the last entry in the served list, so waiting for it is taken as waiting
        // for the whole list.
        waitFor(() -> registered.containsKey(AdNetworkEnum.MINTEGRAL));
        assertTrue(registered.get(AdNetworkEnum.TAPSELL) instanceof TapsellAdNetwork);
        assertTrue(registered.get(AdNetworkEnum.CHARTBOOST) instanceof ChartboostAdNetwork);
        // The first recorded request must carry the key given at start in its app-key header.
        assertEquals("YOUR_TAPSELL_KEY", server.takeRequest().getHeader("app-key"));
        // the start installs the SDK's crash reporter
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(SentryManager.class.getName()));
        // each listed network's SDK is started with the ids from the list
        assertEquals("cb cs", Chartboost.appId + " " + Chartboost.appSignature);
        assertTrue(AudienceNetworkAds.initialized);
        assertEquals("al", AppLovinSdk.instance.sdkKey);
        assertTrue(AppLovinSdk.instance.initialized);
        assertEquals("un", UnityAds.gameId);
        assertEquals("vu", Vungle.appId);
        assertTrue(Vungle.isInitialized());
        assertEquals("mi", MBridgeSDKFactory.getMBridgeSDK().configuration.get("appId"));
        assertEquals("mk", MBridgeSDKFactory.getMBridgeSDK().configuration.get("appKey"));
        // The user id from the reply lands in PREF_USER_ID on its own schedule, so it gets a
        // separate wait.
        waitFor(() -> "u1".equals(PreferenceStore.getInstance().readString("PREF_USER_ID")));

        // Next start: the cached list is applied at once; the fresh one is only saved.
        networks = "AD_COLONY\",\"params\":{\"id\":\"ac\"}}";
        // The initializer singleton is cleared so that initialize runs the start again. The
        // registry is emptied so only networks applied by this start show up.
        AdNetworkInitializer.instance = null;
        registered.clear();
        TapsellPlus.initialize(org.robolectric.RuntimeEnvironment.getApplication(), "YOUR_TAPSELL_KEY", null);
        // No wait comes before this check, so the networks from the first start's saved list must
        // already be registered when initialize returns.
        assertTrue(registered.containsKey(AdNetworkEnum.FACEBOOK) && registered.containsKey(AdNetworkEnum.CHARTBOOST));
        waitFor(() -> PreferenceStore.getInstance().getString("PREF_AD_NETWORK_CONFIG").contains("AD_COLONY"));
        // The new reply with AD_COLONY has been saved by now, yet AD_COLONY must not be registered
        // by this start.
        assertFalse(registered.containsKey(AdNetworkEnum.AD_COLONY));
    }
}

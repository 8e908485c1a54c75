/*
 * Tests each ad network adapter against SDK classes whose static fill flag decides whether a
 * request fills. A request with the flag off must report an error through requestListener. The
 * flag is then set, a second request must report ready, and showAd must report opened, rewarded
 * and closed as the network does. Every callback appends a string to one shared events list, so a
 * test asserts the exact order. AdStartTest.waitFor polls until the list reaches the expected
 * size, and each fill flag is reset in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.TapsellPlusBannerType;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * One activity is built per test instance, and every adapter and show call uses it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    final AdRequestListener requestListener = new AdRequestListener() {
        @Override
        public void onError(AdNetworkError error) {
            // Errors are recorded as the network then the message, for example "CHARTBOOST
            // NO_AD_FOUND".
            events.add(error.getAdNetwork() + " " + error.getMessage());
        }

        @Override
        public void onResponse(AdNetworkEnum adNetwork, String adNetworkZoneId, String zoneLocalId) {
            events.add("ready " + adNetworkZoneId);
        }
    };

    ZoneModel zone(String zoneId, AdNetworkEnum name) {
        // Only the zone id and the network name are set; the Mintegral test adds extra params
        // itself.
        ZoneModel zone = new ZoneModel();
        zone.zoneId = zoneId;
        zone.name = name;
        return zone;
    }

    /** Shows the zone's ready ad and waits until the events count reaches size. */
    void show(AdNetworkImp network, String zoneId, AdTypeEnum type, int size) throws Exception {
        // The show uses the same first argument, "a1", as the requests.
        show(network, new ShowParameter("a1", type, null), zoneId, size);
    }

    void show(AdNetworkImp network, ShowParameter showParameter, String zoneId, int size) throws Exception {
        AdTypeEnum type = showParameter.getAdType();
        network.showAd(activity, showParameter, zoneId, type, new AdShowListener() {
            @Override
            public void onOpened(AdEvent event) {
                events.add("opened " + event.getZoneId());
            }

            @Override
            public void onRewarded(AdEvent event) {
                events.add("rewarded");
            }

            @Override
            public void onClosed(AdEvent event) {
                events.add("closed");
            }
        });
        // size counts every event so far, not only the show's. In the Chartboost test, 2 events
        // already exist, so opened, rewarded and closed bring the total to 5.
        AdStartTest.waitFor(() -> events.size() == size);
    }

    @Test
    public void chartboostRewardedAdapterReportsNoFillThenShowsAFilledAd() throws Exception {
        ChartboostAdNetwork network = new ChartboostAdNetwork(activity);
        ZoneModel zone = zone("cb-zone", AdNetworkEnum.CHARTBOOST);
        AdRequestParameters request = new AdRequestParameters("a1", "app-zone", AdTypeEnum.REWARDED_VIDEO, null);
        network.requestAd(activity, request, zone, requestListener);
        AdStartTest.waitFor(() -> events.size() == 1);
        assertEquals("CHARTBOOST NO_AD_FOUND", events.get(0));

        // The flag is static, so the finally block resets it and later tests start with no fill.
        Chartboost.fill = true;
        try {
            network.requestAd(activity, request, zone, requestListener);
            AdStartTest.waitFor(() -> events.size() == 2);
            show(network, "cb-zone", AdTypeEnum.REWARDED_VIDEO, 5);
            assertEquals(Arrays.asList("ready cb-zone", "opened cb-zone", "rewarded", "closed"), events.subList(1, 5));
        } finally {
            Chartboost.fill = false;
        }
    }

    /** Requests the zone's ad of the given type unfilled, then filled, and shows it. */
    void noFillThenFilled(AdNetworkImp network, ZoneModel zone, AdTypeEnum type, Consumer<Boolean> fill) throws Exception {
        // Clearing the list lets each network's sequence be asserted from index 0. Waiting for 4
        // events means error, ready, opened and closed.
        events.clear();
        AdRequestParameters request = new AdRequestParameters("a1", "app-zone", type, null);
        network.requestAd(activity, request, zone, requestListener);
        AdStartTest.waitFor(() -> events.size() == 1);
        // The Consumer sets the fill flag of whichever SDK class the caller chose.
        fill.accept(true);
        try {
            network.requestAd(activity, request, zone, requestListener);
            AdStartTest.waitFor(() -> events.size() == 2);
            show(network, zone.zoneId, type, 4);
        } finally {
            fill.accept(false);
        }
    }

    @Test
    public void vungleAndMintegralInterstitialsReportNoFillThenShowAFilledAd() throws Exception {
        noFillThenFilled(new VungleAdNetwork(activity), zone("vu-zone", AdNetworkEnum.VUNGLE), AdTypeEnum.INTERSTITIAL, f -> Vungle.fill = f);
        assertEquals(Arrays.asList("VUNGLE No fill", "ready vu-zone", "opened vu-zone", "closed"), events);

        ZoneModel zone = zone("mi-zone", AdNetworkEnum.MINTEGRAL);
        zone.extraParams = new HashMap<>();
        // The Mintegral zone is given a unitId in its extra params.
        zone.extraParams.put("unitId", "mi-unit");
        noFillThenFilled(new MintegralAdNetwork(activity), zone, AdTypeEnum.INTERSTITIAL, f -> MBInterstitialVideoHandler.fill = f);
        assertEquals(Arrays.asList("MINTEGRAL No fill", "ready mi-zone", "opened mi-zone", "closed"), events);
    }

    @Test
    public void adMobBannersReportNoFillAndAFilledStandardBannerShowsInAnEmptyContainer() throws Exception {
        AdMobAdapter network = new AdMobAdapter(activity);
        // The native and standard banner requests are both sent before waiting, and each is
        // expected to fail with error code 3.
        network.requestAd(activity, new AdRequestParameters("n1", "app-zone", AdTypeEnum.NATIVE_BANNER, null),
                zone("am-native", AdNetworkEnum.AD_MOB), requestListener);
        AdRequestParameters banner = new StandardBannerAdRequestParameters("a1", "app-zone", TapsellPlusBannerType.BANNER_320x50, null);
        network.requestAd(activity, banner, zone("am-zone", AdNetworkEnum.AD_MOB), requestListener);
        AdStartTest.waitFor(() -> events.size() == 2);
        assertEquals(Arrays.asList("AD_MOB error code 3", "AD_MOB error code 3"), events);

        AdView.fill = true;
        try {
            network.requestAd(activity, banner, zone("am-zone", AdNetworkEnum.AD_MOB), requestListener);
            AdStartTest.waitFor(() -> events.size() == 3);
        } finally {
            AdView.fill = false;
        }
        FrameLayout container = new FrameLayout(activity);
        // The override puts an empty container into the show params, so the adapter has a view to
        // add the AdView to. Only opened is expected, so the show waits for 4 events.
        show(network, new ShowParameter("a1", AdTypeEnum.STANDARD_BANNER, null) {
            @Override
            public AdNetworkShowParams createAdNetworkShowParams(Activity activity, AdResponse adResponse, String adNetworkZoneId,
                                                                 AdTypeEnum adType, AdShowListener listener) {
                AdNetworkStandardShowParams params = new AdNetworkStandardShowParams(activity, adResponse, adNetworkZoneId, listener, SdkPlatform.Android);
                params.adContainer = container;
                return params;
            }
        }, "am-zone", 4);
        assertEquals(Arrays.asList("ready am-zone", "opened am-zone"), events.subList(2, 4));
        // The filled AdView is expected as the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void adColonyInterstitialAndRewardedReportNoFillThenShowAFilledAd() throws Exception {
        noFillThenFilled(new AdColonyAdNetwork(), zone("ac-zone", AdNetworkEnum.AD_COLONY), AdTypeEnum.INTERSTITIAL, f -> AdColony.fill = f);
        assertEquals(Arrays.asList("AD_COLONY onInterstitialAdRequestNotFilled", "ready ac-zone", "opened ac-zone", "closed"), events);
        // A new adapter is used for the rewarded type, and its no-fill message is expected to
        // differ from the interstitial's.
        noFillThenFilled(new AdColonyAdNetwork(), zone("ac-rewarded", AdNetworkEnum.AD_COLONY), AdTypeEnum.REWARDED_VIDEO, f -> AdColony.fill = f);
        assertEquals(Arrays.asList("AD_COLONY onRewardedVideoAdRequestNotFilled", "ready ac-rewarded", "opened ac-rewarded", "closed"), events);
    }
}

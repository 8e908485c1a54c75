package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.chartboost.sdk.Chartboost;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    final AdRequestListener requestListener = new AdRequestListener() {
        @Override
        public void onError(AdNetworkError error) {
            events.add(error.getAdNetwork() + " " + error.getMessage());
        }

        @Override
        public void onResponse(AdNetworkEnum adNetwork, String adNetworkZoneId, String zoneLocalId) {
            events.add("ready " + adNetworkZoneId);
        }
    };

    ZoneModel zone(String zoneId, AdNetworkEnum name) {
        ZoneModel zone = new ZoneModel();
        zone.zoneId = zoneId;
        zone.name = name;
        return zone;
    }

    /** Shows the zone's ready ad and waits until the events count reaches size. */
    void show(AdNetworkImp network, String zoneId, AdTypeEnum type, int size) throws Exception {
        network.showAd2(activity, new ShowParameter("a1", type, null), zoneId, type, new AdShowListener() {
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
        AdStartTest.waitFor(() -> events.size() == size);
    }

    @Test
    public void chartboostRewardedAdapterReportsNoFillThenShowsAFilledAd() throws Exception {
        ChartboostAdNetwork network = new ChartboostAdNetwork(activity);
        ZoneModel zone = zone("cb-zone", AdNetworkEnum.CHARTBOOST);
        AdRequestParameters request = new AdRequestParameters("a1", "app-zone", AdTypeEnum.REWARDED_VIDEO, null);
        network.requestAd2(activity, request, zone, requestListener);
        AdStartTest.waitFor(() -> events.size() == 1);
        assertEquals("CHARTBOOST NO_AD_FOUND", events.get(0));

        Chartboost.fill = true;
        try {
            network.requestAd2(activity, request, zone, requestListener);
            AdStartTest.waitFor(() -> events.size() == 2);
            show(network, "cb-zone", AdTypeEnum.REWARDED_VIDEO, 5);
            assertEquals(Arrays.asList("ready cb-zone", "opened cb-zone", "rewarded", "closed"), events.subList(1, 5));
        } finally {
            Chartboost.fill = false;
        }
    }

    @Test
    public void adColonyInterstitialLoadsAndShowsAFilledAd() throws Exception {
        AdColonyAdNetwork network = new AdColonyAdNetwork();
        AdColony.fill = true;
        try {
            network.requestAd2(activity, new AdRequestParameters("a1", "app-zone", AdTypeEnum.INTERSTITIAL, null),
                    zone("ac-zone", AdNetworkEnum.AD_COLONY), requestListener);
            AdStartTest.waitFor(() -> events.size() == 1);
            show(network, "ac-zone", AdTypeEnum.INTERSTITIAL, 3);
            assertEquals(Arrays.asList("ready ac-zone", "opened ac-zone", "closed"), events);
        } finally {
            AdColony.fill = false;
        }
    }
}

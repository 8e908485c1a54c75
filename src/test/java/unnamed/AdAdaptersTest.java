package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
    @Test
    public void chartboostRewardedAdapterReportsNoFillThenShowsAFilledAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartboostAdNetwork network = new ChartboostAdNetwork(activity);
        ZoneModel zone = new ZoneModel();
        zone.zoneId = "cb-zone";
        zone.name = AdNetworkEnum.CHARTBOOST;
        AdRequestParameters request = new AdRequestParameters("a1", "app-zone", AdTypeEnum.REWARDED_VIDEO, null);
        List<String> events = new ArrayList<>();
        AdRequestListener requestListener = new AdRequestListener() {
            @Override
            public void onError(AdNetworkError error) {
                events.add(error.getAdNetwork() + " " + error.getMessage());
            }

            @Override
            public void onResponse(AdNetworkEnum adNetwork, String adNetworkZoneId, String zoneLocalId) {
                events.add("ready " + adNetworkZoneId);
            }
        };
        network.requestAd2(activity, request, zone, requestListener);
        AdStartTest.waitFor(() -> events.size() == 1);
        assertEquals("CHARTBOOST NO_AD_FOUND", events.get(0));

        Chartboost.fill = true;
        try {
            network.requestAd2(activity, request, zone, requestListener);
            AdStartTest.waitFor(() -> events.size() == 2);
            network.showAd2(activity, new ShowParameter("a1", AdTypeEnum.REWARDED_VIDEO, null), "cb-zone",
                    AdTypeEnum.REWARDED_VIDEO, new AdShowListener() {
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
            AdStartTest.waitFor(() -> events.size() == 5);
            assertEquals(Arrays.asList("ready cb-zone", "opened cb-zone", "rewarded", "closed"), events.subList(1, 5));
        } finally {
            Chartboost.fill = false;
        }
    }
}

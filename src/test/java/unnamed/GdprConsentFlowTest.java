/*
 * Each test starts a fresh mock server, rebinds the client base URL to it and creates an activity.
 * It then empties the network registry and hands three networks to the consent manager. The final
 * choice can then be read back from the AdMob and AdColony load settings and from the Tapsell SDK
 * flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adcolony.sdk.AdColonyAppOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.sdk.Tapsell;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The consent flow against a location server on this machine: outside the EU consent is given
 * without a dialog; inside, the dialog's answer is stored and handed to every network.
 */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentFlowTest {
    MockWebServer server = new MockWebServer();
    Activity activity;
    /**
     * Counted down by the completion callback passed to checkConsent; a count still at 1 means the
     * flow has not finished.
     */
    CountDownLatch done = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("tapsell.baseUrl", server.url("/v2/").toString());
        // Clearing the cached client after setting the property makes the next request build a
        // client for this test's server.
        NetworkClient.retrofit = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceStore.getInstance().init(activity);
        // The registry is emptied first so networks from an earlier test do not remain, and only
        // these three are updated.
        AdNetworkRegistry.getInstance().getAdNetworks().clear();
        for (AdNetworkEnum name : new AdNetworkEnum[]{AdNetworkEnum.TAPSELL, AdNetworkEnum.AD_MOB, AdNetworkEnum.AD_COLONY}) {
            GdprConsentManager.getInstance().updateNetwork(name);
        }
    }

    @After
    public void tearDown() throws Exception {
        // The client is cleared before shutdown so no later test reuses one bound to this server's
        // address.
        NetworkClient.retrofit = null;
        server.shutdown();
    }

    void checkConsent(String locationReply) throws Exception {
        server.enqueue(new MockResponse().setBody(locationReply));
        GdprConsentManager.getInstance().checkConsent(activity, done::countDown);
        // The consent check must call the location endpoint under the /v2/ base within ten
        // seconds.
        assertEquals("/v2/location/european", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    /** The choice as the AdMob and AdColony loads receive it: AdMob's "npa" extra and AdColony's consent string. */
    String choiceInLoads() {
        AdRequest request = (AdRequest) GdprConsentManager.getInstance().getAdNetwork(AdNetworkEnum.AD_MOB).getConsentInfo();
        AdColonyAppOptions options = (AdColonyAppOptions) GdprConsentManager.getInstance().getAdNetwork(AdNetworkEnum.AD_COLONY).getConsentInfo();
        // Outside the EU this returns "0 1": npa 0 keeps personalized ads and consent string 1
        // grants consent. A refusal gives "1 0".
        return request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa") + " " + options.getGDPRConsentString();
    }

    ConsentDialogFragment awaitDialog() throws InterruptedException {
        // Polls up to 100 rounds of 50 ms and idles the main looper each time so a posted fragment
        // transaction can commit. It returns null if the dialog never appears, and the caller's
        // assertNotNull turns that into a failure.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object dialog = activity.getFragmentManager().findFragmentByTag("gdpr_consent");
            if (dialog != null) return (ConsentDialogFragment) dialog;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void outsideEuConsentsWithoutDialog() throws Exception {
        checkConsent("{\"result\":false}");
        // The latch completes without any click, since no dialog is shown outside the EU.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Running pending main-looper work first means the null check below cannot pass just
        // because a dialog was still queued.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getFragmentManager().findFragmentByTag("gdpr_consent"));
        assertEquals("GDPR_OUTSIDE_EU", PreferenceStore.getInstance().getString("PREF_GDPR_LOCATION"));
        assertTrue(GdprConsentManager.getInstance().isApproved());
        assertTrue(Tapsell.gdprConsent);
        assertEquals("0 1", choiceInLoads());
    }

    @Test
    public void insideEuTheDialogAnswerReachesEveryNetwork() throws Exception {
        checkConsent("{\"result\":true}");
        ConsentDialogFragment dialog = awaitDialog();
        assertNotNull(dialog);
        // While the dialog is up the flow waits for an answer, so the completion callback has not
        // run yet.
        assertEquals(1, done.getCount());

        // Clicking the no button refuses consent; the stored value 1 checked below is what this
        // refusal writes.
        dialog.noView.performClick();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(1, PreferenceStore.getInstance().getInt("PREF_GDPR_CONSENT"));
        assertFalse(GdprConsentManager.getInstance().isApproved());
        assertFalse(Tapsell.gdprConsent);
        assertEquals("1 0", choiceInLoads());
        // the Tapsell network started later keeps the refusal
        new TapsellAdNetwork(activity);
        assertFalse(Tapsell.gdprConsent);
    }
}

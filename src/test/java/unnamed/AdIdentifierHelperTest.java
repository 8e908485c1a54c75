/*
 * Checks that the advertising-id and app-set-id fetches write their results into the shared
 * preference store under fixed keys. Robolectric swaps the two Play services entry points for
 * shadows that return fixed ids, so no device services are needed. The fetches finish
 * asynchronously, so the test polls the store before it asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdIdentifierHelperTest.PlayAdId.class, AdIdentifierHelperTest.PlayAppSet.class})
public class AdIdentifierHelperTest {
    /** Play services' id clients answer as on a device with Play services. */
    @Implements(AdvertisingIdClient.class)
    public static class PlayAdId {
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("ad-id-1", true);
        }
    }

    @Implements(AppSet.class)
    public static class PlayAppSet {
        @Implementation
        public static AppSetIdClient getClient(Context context) {
            // The lambda acts as the client; its task is already complete with id app-set-1 and
            // developer scope.
            return () -> Tasks.forResult(new AppSetIdInfo("app-set-1", AppSetIdInfo.SCOPE_DEVELOPER));
        }
    }

    @Test
    public void storesIdsThatAppDataProviderReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = PreferenceStore.getInstance();
        store.init(context);
        AdIdentifierHelper.fetchAdvertisingId(context);
        AdIdentifierHelper.fetchAppSetId(context);
        // Polls up to 100 times with 50 ms pauses, about five seconds, until the ad id is set and
        // the scope is non-zero. Scope 0 is the read default, so it means the app-set write has
        // not landed yet.
        for (int i = 0; i < 100 && (store.getString("advertising-client-id", null) == null
                || store.getInt("app-set-scope", 0) == 0); i++) {
            Thread.sleep(50);
        }
        assertEquals("ad-id-1", store.getString("advertising-client-id", null));
        assertEquals("app-set-1", store.getString("app-set-id", null));
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, store.getInt("app-set-scope", 0));
    }
}

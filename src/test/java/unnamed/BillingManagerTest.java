/*
 * Checks the billing manager's setup in two cases. Without the billing permission it stays not
 * ready with no services. With both payment permissions granted and the store package installed,
 * it sets up a store service whose in-app purchase query returns no items.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Test
    public void withoutBillingPermissionNothingIsSetUp() {
        // No permissions are granted in this test, so the constructor is expected to skip setup.
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication());
        assertFalse(manager.billingReady);
        assertTrue(manager.billingServices.isEmpty());
    }

    @Test
    public void bazaarQueryAnswersNoPurchase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.android.vending.BILLING", "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // Installing a package with the store's name lets package-manager lookups during
        // construction find it.
        shadowOf(app.getPackageManager()).installPackage(bazaar);
        BillingManager manager = new BillingManager(app);
        assertTrue(manager.purchaseSetupDone);
        // The service is fetched by its key and queried for in-app purchases; an empty item list
        // means nothing was bought.
        assertTrue(manager.billingServices.get("BAZAAR").queryPurchases("inapp").items.isEmpty());
    }
}

// Stand-in for a store's in-app billing service helper (needs the store's AIDL; not served): no store, no purchases.
package unnamed;

import android.content.Context;

public class BillingService {
    public BillingService(String key, String bindAction, String packageName, Context context) {
    }

    public void connect() {
    }

    /**
     * No store is bound, so no purchase is ever found.
     */
    public ItemList queryPurchases(String productType) throws StatusException {
        return new ItemList();
    }
}

// Test stand-in for the store's billing AIDL, whose Stub class opens BillingManager's gate.
package com.android.vending.billing;

public interface IInAppBillingService {
    /**
     * Has no members; nothing in it is called.
     */
    abstract class Stub {
    }
}

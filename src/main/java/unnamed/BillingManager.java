package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Detects in-app billing support and two installed stores, sets up a BillingService for each, and
 * queries owned in-app purchases again when an activity resumes after a pause of more than five
 * seconds. The constructor runs the steps in order: checkBillingSupport sets billingReady,
 * setupStores fills billingServices and purchaseSetupDone, reconnectServices connects each
 * service, and only then are the lifecycle callbacks created and registered. Pause times per
 * activity class name live in lastPausedTimes and are consumed on resume. Queries run one after
 * another on a single background thread.
 */
public class BillingManager {

    /**
     * Keyed by store name, BAZAAR or MYKET; a store appears only if it is installed and its
     * permission is granted.
     */
    public HashMap<String, BillingService> billingServices;
    public boolean bazaarChecked = false;
    /**
     * Maps an activity's local class name to its last pause time in epoch milliseconds; written on
     * pause and removed on the next resume.
     */
    public HashMap<String, Long> lastPausedTimes;
    public boolean billingReady = false;
    /**
     * One thread, so purchase queries run off the caller's thread and never overlap.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public boolean purchaseSetupDone = false;
    /**
     * Static, so it is shared across instances; registerCallbacks passes whichever callbacks were
     * created last.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public Context appContext;

    public BillingManager(Application application) {
        appContext = application.getApplicationContext();
        lastPausedTimes = new HashMap<>();
        billingServices = new HashMap<>();
        checkBillingSupport();

        // Each step needs the one before: no services without billing support, and no callbacks
        // unless at least one store was set up.
        if (billingReady) {
            setupStores();
            reconnectServices();
            if(purchaseSetupDone) {
                createLifecycleCallbacks();
                registerCallbacks(application);
            }
        }
    }

    public final void registerCallbacks(Application application) {
        if (billingReady) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public final void queryServiceAsync(String key, String productType) {
        // Keys that were never set up are skipped, so callers can name both stores without
        // checking.
        if (billingServices.containsKey(key)) {
            PurchaseTask purchaseTask = new PurchaseTask(billingServices.get(key), productType);
            executor.execute(purchaseTask);
        }
    }

    public final boolean isBazaarInstalled() {
        boolean installed = SdkUtils.isPackageInstalled("com.farsitel.bazaar", appContext.getPackageManager());
        log(installed ? "Bazaar was installed" : "Bazaar is not installed on this device");
        return installed;
    }

    /**
     * Consumes the entry. Paused at 10000 ms and resumed at 16000 ms gives 6000, more than 5000,
     * so true; a gap of exactly 5000 gives false, and so does a resume with no recorded pause.
     */
    public final boolean isPausedLongEnough(String key) {
        Long lastPausedTime = lastPausedTimes.get(key);

        if(lastPausedTime == null) {
            return false;
        }

        Date now = new Date();
        long duration = now.getTime() - lastPausedTime;

        lastPausedTimes.remove(key);

        return duration > 5000;
    }

    /**
     * Maps a store key to the permission that hasPermission checks; unknown keys go to the default
     * branch.
     */
    public String getPermissionFor(String key) {
        switch (key) {
            case "MYKET":
                return "ir.mservices.market.BILLING";
            case "BAZAAR":
                return "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR";
            default:
                return "";
        }
    }

    /**
     * Needs both the billing interface class on the classpath and the billing permission; if
     * either is missing, billingReady stays false.
     */
    public final void checkBillingSupport() {
        if (SdkUtils.isClassAvailable("com.android.vending.billing.IInAppBillingService$Stub")) {
            if (PermissionUtils.hasBillingPermission(appContext)) {
                billingReady = true;
            } else {
                log("This app does not have in app billing permission.");
            }
        } else {
            log("This app doesn't use in app billing service.");
        }
        if(!billingReady) {
            log("Can't use TapsellIABManager");
        }
    }

    /**
     * Each store must be installed and have its permission granted; purchaseSetupDone becomes true
     * if at least one store is set up.
     */
    public final void setupStores() {
        if (isBazaarInstalled() && hasPermission(("BAZAAR"))) {
            log("Trying to setup bazaar.");
            BillingService managerBazaar = new BillingService("BAZAAR", "ir.cafebazaar.pardakht.InAppBillingService.BIND", "com.farsitel.bazaar", appContext);
            billingServices.put("BAZAAR", managerBazaar);
            purchaseSetupDone = true;
        }

        if (isMyketInstalled() && hasPermission("MYKET")) {
            log("Trying to setup myket.");
            BillingService billingManagerMyket = new BillingService("MYKET", "ir.mservices.market.InAppBillingService.BIND", "ir.mservices.market", appContext);
            billingServices.put("MYKET", billingManagerMyket);
            purchaseSetupDone = true;
        }
    }

    public boolean hasPermission(String key) {
        // The permission comes from getPermissionFor, and only PERMISSION_GRANTED counts as
        // granted.
        int granted = ContextCompat.checkSelfPermission(appContext, getPermissionFor(key));

        if (granted == PackageManager.PERMISSION_GRANTED) {
            log(key + " has permission");
            return true;
        } else {
            log(key + " does not have permission");
            return false;
        }
    }

    public final void createLifecycleCallbacks() {
        if (billingReady) {
            // Only resume and pause do work; the time stored on pause is what the resume check
            // compares against.
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    log("Activity " + activity.getLocalClassName() + " resumed");
                    if (billingReady) {
                        boolean shouldCheck = isPausedLongEnough(activity.getLocalClassName());
                        log(shouldCheck ? "Checking purchases." : "Not checking purchases.");
                        if (shouldCheck) {
                            // Both stores are asked; queryServiceAsync skips any that was not set
                            // up.
                            queryServiceAsync("MYKET", "inapp");
                            queryServiceAsync("BAZAAR", "inapp");
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    log("Activity " + activity.getLocalClassName() + " paused!");
                    // A second pause before a resume overwrites the earlier time.
                    lastPausedTimes.put(activity.getLocalClassName(), new Date().getTime());
                    log(activity.getLocalClassName() + " was added to map at " + new Timestamp(lastPausedTimes.get(activity.getLocalClassName())));
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
        }
    }

    public void log(String message) {
        // Logging is disabled.
    }

    public final boolean isMyketInstalled() {
        boolean installed = SdkUtils.isPackageInstalled("ir.mservices.market", appContext.getPackageManager());
        log(installed ? "Myket was installed" : "Myket is not installed on this device");
        return installed;
    }

    /**
     * Connects each store that setupStores put in the map.
     */
    public final void reconnectServices() {
        if (billingServices.containsKey("BAZAAR")) {
            billingServices.get("BAZAAR").connect();
        }

        if (billingServices.containsKey("MYKET")) {
            billingServices.get("MYKET").connect();
        }
    }

    /**
     * Task for the executor that queries purchases of one product type from one service.
     */
    public class PurchaseTask implements Runnable {
        public BillingService service;
        public String productType;

        public PurchaseTask(BillingService service, String productType) {
            this.service = service;
            this.productType = productType;
        }

        @Override
        public void run() {
            try {
                service.queryPurchases(productType);
            } catch (StatusException e) {
                log(e.status.message);
            }
        }
    }
}

/*
 * Forwards WiFi state-change and scan-result broadcasts to one WifiEventListener, and wraps the
 * WifiManager from the application context for scans, results and locks. register must run before
 * broadcasts reach the listener, and unregister undoes it. Errors from a null listener, a missing
 * manager or unregistering when not registered are logged or swallowed rather than thrown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiScanReceiver extends BroadcastReceiver {

    public final Context context;
    public WifiEventListener wifiEventListener;

    public WifiScanReceiver(Context context) {
        this.context = context;
    }

    /**
     * A second call replaces the stored listener, and the filter is rebuilt each time.
     */
    public synchronized void register(final WifiEventListener listener) {
        wifiEventListener = listener;
        final IntentFilter filters = new IntentFilter();
        filters.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filters.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(WifiScanReceiver.this, filters);
    }

    public void unregister() {
        try {
            // The context throws IllegalArgumentException when this receiver is not registered,
            // and that case is ignored.
            context.unregisterReceiver(WifiScanReceiver.this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final WifiManager getWifiManager() {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public List<ScanResult> getScanResults() {
        if (getWifiManager() == null) {
            return null;
        }
        return getWifiManager().getScanResults();
    }

    // Both checks are always evaluated; without a WifiManager, WiFi is not usable.
    public boolean isWifiUsable() {
        final WifiManager wifiManager = getWifiManager();
        return wifiManager != null && (wifiManager.isWifiEnabled() | wifiManager.isScanAlwaysAvailable());
    }

    public void startScan() {
        try {
            // A null WifiManager causes a NullPointerException here, which the catch absorbs.
            getWifiManager().startScan();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // If register was never called, the listener is null, and the resulting
            // NullPointerException is logged instead of thrown.
            wifiEventListener.onEvent(intent);
        } catch (NullPointerException e) {
            TapsellLogger.logErrorDefaultTag("Error occurred in WifiManagerProxy : " + e.getMessage());
        }
    }

    public WifiManager.WifiLock createWifiLock() {
        return getWifiManager().createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "Tapsell");
    }
}

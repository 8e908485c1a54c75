// Entry of the ad SDK whose internals the project holds in package unnamed: starts the project's own start-up.
package ir.tapsell.plus;

import android.content.Context;

import unnamed.AdNetworkInitializer;
import unnamed.AppDataProvider;
import unnamed.SdkInitializer;
import unnamed.SentryManager;
import unnamed.Session;

public class TapsellPlus {
    /**
     * Gives the SDK its context (preferences, user info, start stack trace), installs its crash
     * reporter, keeps the app key for the server calls (the waterfall's app id) and starts the ad
     * networks: Tapsell, the cached list, then a fresh list.
     */
    public static void initialize(Context context, String appKey, Object listener) {
        new SdkInitializer().init(context.getApplicationContext());
        SentryManager.getInstance().initialize(context.getApplicationContext());
        Session.getInstance().appKey = appKey;
        AppDataProvider.getInstance().setAppId(appKey);
        AdNetworkInitializer.getInstance(context.getApplicationContext(), appKey);
    }
}

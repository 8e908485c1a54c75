// Entry of the ad SDK whose internals the project holds in package unnamed: starts the project's own start-up.
package ir.tapsell.plus;

import android.content.Context;

import unnamed.AdNetworkInitializer;
import unnamed.SdkInitializer;
import unnamed.Session;

public class TapsellPlus {
    /**
     * Gives the SDK its context (preferences, user info, start stack trace), keeps the app key for
     * the server calls and starts the ad networks: Tapsell, the cached list, then a fresh list.
     */
    public static void initialize(Context context, String appKey, Object listener) {
        new SdkInitializer().init(context.getApplicationContext());
        Session.getInstance().appKey = appKey;
        AdNetworkInitializer.getInstance(context.getApplicationContext(), appKey);
    }
}

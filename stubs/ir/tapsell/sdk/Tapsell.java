// Stand-in for the Tapsell SDK's entry class (ir.tapsell.sdk.Tapsell): keeps the consent and the key it is given.
package ir.tapsell.sdk;

import android.app.Application;
import android.content.Context;

public class Tapsell {
    public static Boolean gdprConsent;

    public static void setGDPRConsent(boolean consent, Context context) {
        gdprConsent = consent;
    }

    public static String appKey;

    public static void initializeWithStackTrace(Application application, String appKey, String stackTrace) {
        Tapsell.appKey = appKey;
    }
}

// Stand-in for the Tapsell SDK's entry class (ir.tapsell.sdk.Tapsell): keeps the consent it is given.
package ir.tapsell.sdk;

import android.content.Context;

public class Tapsell {
    public static Boolean gdprConsent;

    public static void setGDPRConsent(boolean consent, Context context) {
        gdprConsent = consent;
    }
}

/*
 * GDPR consent handler that forwards consent to the Tapsell SDK, and then saves it, only if that
 * SDK's class is present. Without the class it logs an error and saves nothing. The consent info
 * it reports is always null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import ir.tapsell.sdk.Tapsell;

public class TapsellConsentManager extends GdprManager {
    public ConsentState createConsentState() {
        return null;
    }

    @Override
    public Object getConsentInfo() {
        createConsentState();
        return null;
    }

    @Override
    public void setConsent(@Nullable Context context, boolean consent) {
        if (SdkUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            Tapsell.setGDPRConsent(consent, context);
            super.saveConsent(consent);
            return;
        }
        Logger.logError("TapselGdprManager", "tapsell imp error");
    }
}

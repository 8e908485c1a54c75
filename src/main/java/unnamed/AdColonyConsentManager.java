package unnamed;

import android.content.Context;

import com.adcolony.sdk.AdColonyAppOptions;

/**
 * AdColony's hold on the GDPR choice: each AdColony load is made with the options it hands out,
 * whose consent string is "1" when the user consented and "0" when not.
 */
public class AdColonyConsentManager extends GdprManager<AdColonyAppOptions> {
    @Override
    public void setConsent(Context context, boolean consent) {
        // context is not read here; the choice is only saved.
        saveConsent(consent);
    }

    @Override
    public AdColonyAppOptions getConsentInfo() {
        AdColonyAppOptions options = new AdColonyAppOptions();
        // A null consent means no choice is stored, so the GDPR string stays unset. Each call
        // builds new options.
        return consent == null ? options : options.setGDPRConsentString(consent ? "1" : "0");
    }
}

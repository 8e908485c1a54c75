package unnamed;

import android.content.Context;

import com.adcolony.sdk.AdColonyAppOptions;

/**
 * AdColony's hold on the GDPR choice: each AdColony load is made with the options it hands out.
 */
public class AdColonyConsentManager extends GdprManager<AdColonyAppOptions> {
    @Override
    public void setConsent(Context context, boolean consent) {
        saveConsent(consent);
    }

    @Override
    public AdColonyAppOptions getConsentInfo() {
        return new AdColonyAppOptions();
    }
}

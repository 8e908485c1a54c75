package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * AdMob's hold on the GDPR choice: each AdMob load is made with the request it hands out.
 */
public class AdMobConsentManager extends GdprManager<AdRequest> {
    @Override
    public void setConsent(Context context, boolean consent) {
        saveConsent(consent);
    }

    @Override
    public AdRequest getConsentInfo() {
        return new AdRequest();
    }
}

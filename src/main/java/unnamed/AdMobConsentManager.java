package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * AdMob's hold on the GDPR choice: each AdMob load is made with the request it hands out, which
 * asks for non-personalized ads ("npa") unless the user consented.
 */
public class AdMobConsentManager extends GdprManager<AdRequest> {
    @Override
    public void setConsent(Context context, boolean consent) {
        saveConsent(consent);
    }

    @Override
    public AdRequest getConsentInfo() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // With no stored choice, no extras are added and a plain request is built.
        if (consent != null) {
            Bundle extras = new Bundle();
            // AdMob reads "npa" = "1" as non-personalized, so consent gives "0".
            extras.putString("npa", consent ? "0" : "1");
            builder.addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}

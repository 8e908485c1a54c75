// Stand-in for the AdColony SDK's app options (com.adcolony.sdk.AdColonyAppOptions): carries the GDPR consent string.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public String gdprConsentString;

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        gdprConsentString = consentString;
        return this;
    }

    public String getGDPRConsentString() {
        return gdprConsentString;
    }
}

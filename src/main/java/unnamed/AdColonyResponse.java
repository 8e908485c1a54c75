package unnamed;

import com.adcolony.sdk.d;

/**
 * AdColony's ready ad.
 */
public class AdColonyResponse extends AdNetworkResponse2 {
    public final d ad;

    public AdColonyResponse(d ad, String zoneId) {
        super(zoneId);
        this.ad = ad;
    }

    public d getAd() {
        return ad;
    }
}

/*
 * Turns the Google Mobile Ads full-screen callbacks into the reports of the loader that showed the
 * ad, each tagged with the zone id given at show time.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Hands a full-screen AdMob ad's show events to the loader that showed it.
 */
public class AdMobShowCallback extends FullScreenContentCallback {
    public final BaseAdNetwork loader;
    public final String zoneId;

    public AdMobShowCallback(BaseAdNetwork loader, String zoneId) {
        this.loader = loader;
        this.zoneId = zoneId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Shown full screen counts as opened.
        loader.reportAdOpened(new AdEvent(zoneId));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissed counts as closed.
        loader.reportAdClosed(new AdEvent(zoneId));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show becomes a show error that carries AdMob's message.
        loader.reportShowError(new AdNetworkError(zoneId, AdNetworkEnum.AD_MOB, error.getMessage()));
    }
}

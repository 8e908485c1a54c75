/*
 * Abstract base that holds a listener, an ad view and a zone id for one ad, with empty event hooks
 * that subclasses may override. Only showAd must be implemented. The getters and setters are plain
 * field access, and zoneId starts as a non-null empty string.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.adcolony.sdk.e;

public abstract class AdColonyAdapter {
    public AdColonyListener listener;
    public com.adcolony.sdk.q adView;

    @NonNull
    public String zoneId = "";

    public AdColonyAdapter() {
    }

    public AdColonyListener getListener() {
        return listener;
    }

    public void setListener(@NonNull AdColonyListener adapterListener) {
        listener = adapterListener;
    }

    public void setAdView(com.adcolony.sdk.q adView) {
        this.adView = adView;
    }

    public void setZoneId(@NonNull String id) {
        zoneId = id;
    }

    public com.adcolony.sdk.q getAdView() {
        return adView;
    }

    @NonNull
    public String getZoneId() {
        return zoneId;
    }

    public void onAdStarted(com.adcolony.sdk.a adEvent) {

    }

    public void onAdShown(com.adcolony.sdk.a adEvent) {

    }

    public void onAdExpired(com.adcolony.sdk.a adEvent) {

    }

    public void onAdViewChanged(e adView) {

    }

    public void onAdClicked(com.adcolony.sdk.a adEvent) {
    }

    /**
     * Each concrete subclass supplies the show step and gets the same event object type that the
     * hooks receive.
     */
    public abstract void showAd(com.adcolony.sdk.a adEvent);
}

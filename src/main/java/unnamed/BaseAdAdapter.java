package unnamed;

import android.content.Context;

/**
 * Loads full-screen ads for zones from the stored ad queries; events go to the listener.
 */
public abstract class BaseAdAdapter {
    public final AdEventListener listener;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public AdStore adStore;

    public BaseAdAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    public abstract void loadInterstitial(Context context, AdRequestModel adRequestModel, InterstitialAdValidationListener validationListener);

    public abstract void loadRewarded(Context context, AdRequestModel adRequestModel, RewardedAdValidationListener validationListener);
}

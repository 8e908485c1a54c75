package unnamed;

import android.content.Context;

/**
 * One ad network's hold on the user's GDPR choice: the network applies it, the base keeps it.
 *
 * @param <T> what the network hands out as its consent information
 */
public abstract class GdprManager<T> {
    /**
     * Boxed, so null means no choice has been saved yet; saveConsent only stores the choice.
     */
    public Boolean consent;

    public abstract void setConsent(Context context, boolean consent);

    public abstract T getConsentInfo();

    public void saveConsent(boolean consent) {
        this.consent = consent;
    }
}

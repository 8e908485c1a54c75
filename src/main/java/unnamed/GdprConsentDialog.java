package unnamed;

import android.app.Activity;

/**
 * Asks the user through ConsentDialogFragment and hands the answer to the listener.
 */
public class GdprConsentDialog implements AdCallbacks {
    public final Activity activity;
    public final GdprConsentListener listener;

    public GdprConsentDialog(Activity activity, GdprConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        ConsentDialogFragment fragment = new ConsentDialogFragment();
        fragment.setListener(this);
        // Shown through the activity's platform fragment manager under the tag gdpr_consent.
        fragment.show(activity.getFragmentManager(), "gdpr_consent");
    }

    // The fragment reports "Yes" as onAdFailed and "No" as onAdReady.
    @Override
    public void onAdFailed() {
        listener.onConsentApproved(activity);
    }

    @Override
    public void onAdReady() {
        listener.onConsentDeclined(activity);
    }

    /**
     * Closing without an answer tells the listener nothing.
     */
    @Override
    public void onAdClosed() {
    }
}

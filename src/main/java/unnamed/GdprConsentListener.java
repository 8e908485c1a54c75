/*
 * Receives the activity with either an approved or a declined consent outcome.
 */
package unnamed;

import android.app.Activity;

public interface GdprConsentListener {
    void onConsentApproved(Activity activity);

    void onConsentDeclined(Activity activity);
}

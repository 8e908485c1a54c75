/*
 * Callback notified, with the activity, when an activity resumes or pauses.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
}

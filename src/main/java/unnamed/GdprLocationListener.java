/*
 * Receives the activity together with the resolved GDPR location enum value.
 */
package unnamed;

import android.app.Activity;

public interface GdprLocationListener {
    void onLocationResult(Activity activity, GdprLocation location);
}

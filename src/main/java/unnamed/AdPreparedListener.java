/*
 * Single callback taking an activity and a prepared ad response.
 */
package unnamed;

import android.app.Activity;

public interface AdPreparedListener {
    void onAdPrepared(Activity activity, AdResponse ad);
}

/*
 * Callback handed the Intent of each event it is told about.
 */
package unnamed;

import android.content.Intent;

public interface WifiEventListener {
    void onEvent(Intent intent);
}

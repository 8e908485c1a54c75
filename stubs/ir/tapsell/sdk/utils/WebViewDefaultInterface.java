// Stand-in for the Tapsell SDK's web ad script bridge (ir.tapsell.sdk.utils.WebViewDefaultInterface): plays no sound.
package ir.tapsell.sdk.utils;

import android.app.Activity;

public class WebViewDefaultInterface {
    public WebViewDefaultInterface(Activity activity) {
    }

    public void stopSoundPlayback() {
    }
}

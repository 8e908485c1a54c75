/*
 * Reads the device's secure Android ID through the content resolver, and the platform API level
 * from Build.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfoReader {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }
}

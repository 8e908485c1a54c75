/*
 * Reads the mobile data network type and the operator name from the system TelephonyManager,
 * looked up from a context.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class NetworkTypeUtils {
    @SuppressLint("MissingPermission")
    public static int getNetworkType(TelephonyManager telephonyManager, Context context) {
        // Without READ_PHONE_STATE the telephony call is skipped and NETWORK_TYPE_UNKNOWN is
        // returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        // API 24 and later use getDataNetworkType; older releases fall back to getNetworkType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return telephonyManager.getDataNetworkType();
        } else {
            return telephonyManager.getNetworkType();
        }
    }

    public static String getNetworkOperatorName(final Context context) {
        return getOperatorName(getTelephonyManager(context));
    }

    /**
     * Needs a non-null manager; no permission check is made for the operator name.
     */
    public static String getOperatorName(@NonNull TelephonyManager telephonyManager) {
        return telephonyManager.getNetworkOperatorName();
    }

    public static int getNetworkTypeForContext(Context context) {
        return getNetworkType(getTelephonyManager(context), context);
    }

    public static TelephonyManager getTelephonyManager(@NonNull Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

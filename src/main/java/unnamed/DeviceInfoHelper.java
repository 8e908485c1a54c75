/*
 * Collects device, screen, carrier, OS and advertising details into a UserExtraInfo, and supplies
 * the display language and a user agent string. Each public add method fills one group of fields
 * on the object it is given and leaves the others unchanged, so callers choose which groups to
 * include. The private helpers each wrap a single Android call.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

import java.util.Locale;

public class DeviceInfoHelper {
    private static float getScreenDensity(DisplayMetrics displayMetrics) {
        return displayMetrics.density;
    }

    private static int getScreenOrientation(Configuration configuration) {
        return configuration.orientation;
    }

    /**
     * Returns 0 without READ_PHONE_STATE instead of calling TelephonyManager. From API 24 it reads
     * getDataNetworkType; on older releases it reads getNetworkType.
     */
    @SuppressLint("MissingPermission")
    private static int getNetworkType(TelephonyManager telephonyManager, Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return telephonyManager.getDataNetworkType();
        } else {
            return telephonyManager.getNetworkType();
        }
    }

    private static int getRotation(Display display) {
        return display.getRotation();
    }

    private static Configuration getConfiguration(Resources resources) {
        return resources.getConfiguration();
    }

    private static Display getDefaultDisplay(WindowManager windowManager) {
        return windowManager.getDefaultDisplay();
    }

    public static String getDisplayLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(getContentResolver(context), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private static String getImei(Context context, TelephonyManager tm) {
        // Gives an empty string when PermissionUtils reports no phone state permission, and also
        // outside API 26 to 28. getImei needs API 26, and the range stops before API 29 (Q).
        if (!PermissionUtils.hasPhoneStatePermission(context)) {
            return "";
        }
        if (getSdkVersion() >= Build.VERSION_CODES.O && getSdkVersion() < Build.VERSION_CODES.Q) {
            return tm.getImei();
        }
        return "";
    }

    private static String getCarrier(TelephonyManager tm) {
        return tm.getNetworkOperatorName();
    }

    /**
     * Always sets an AdInfo, even an empty one. The advertising id and its limit-tracking flag are
     * copied only when the id is non-null and non-empty. The app set id and scope need a non-empty
     * id and an app set state other than 0.
     */
    public static void addAdInfo(Context context, UserExtraInfo userExtraInfo) {
        AdInfo adInfo = new AdInfo();

        AdvertisingInfo advertisingInfo = AdvertisingInfo.getInstance();
        if (advertisingInfo.getAdvertisingId() != null && !advertisingInfo.getAdvertisingId().isEmpty()) {
            adInfo.setAdvertisingId(advertisingInfo.getAdvertisingId());
            adInfo.setLimitAdTrackingEnabled(advertisingInfo.isLimitAdTrackingEnabled(context));
        }

        if (advertisingInfo.getAppSetId() != null && !advertisingInfo.getAppSetId().isEmpty() && advertisingInfo.getAppSetState() != 0) {
            adInfo.setAppSetId(advertisingInfo.getAppSetId());
            adInfo.setAppSetScope(advertisingInfo.getAppSetScope());
        }

        userExtraInfo.setAdInfo(adInfo);
    }

    public static void addOsInfo(Context context, UserExtraInfo extraInfo, boolean isPwa) {
        // For a PWA the Android id is not set, leaving whatever the field already held; the OS
        // name is set either way.
        if (!isPwa) {
            extraInfo.setAndroidId(getAndroidId(context));
        }
        extraInfo.setOs("android");
    }

    public static void addDeviceInfo(UserExtraInfo extraInfo) {
        // Each Build value passes through SdkUtils.stripControlChars before it is stored.
        extraInfo.setDeviceManufacturer(SdkUtils.stripControlChars(Build.MANUFACTURER));
        extraInfo.setDeviceBrand(SdkUtils.stripControlChars(Build.BRAND));
        extraInfo.setDeviceModel(SdkUtils.stripControlChars(Build.MODEL));
    }

    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    private static Point getDisplaySize(Display display) {
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    private static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }

    /**
     * Orientation comes from the resource configuration, while the real-time orientation is the
     * default display's rotation. Width and height are the display size from Display.getSize, with
     * x as width and y as height.
     */
    public static void addScreenInfo(Context context, UserExtraInfo extraInfo) {
        Resources resources = getResources(context);
        Display display = getDefaultDisplay(getWindowManager(context));
        extraInfo.setScreenDensity(getScreenDensity(getDisplayMetrics(resources)));
        extraInfo.setScreenOrientation(getScreenOrientation(getConfiguration(resources)));
        extraInfo.setScreenRealTimeOrientation(getRotation(display));
        Point displaySize = getDisplaySize(display);
        extraInfo.setScreenHeight(displaySize.y);
        extraInfo.setScreenWidth(displaySize.x);
    }

    private static Resources getResources(Context context) {
        return context.getResources();
    }

    public static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        // The property can be null, and stripping can leave an empty string; both cases fall back
        // to "Android-Agent".
        if (userAgent != null) {
            userAgent = SdkUtils.stripControlChars(userAgent);
        }
        if (userAgent == null || userAgent.isEmpty()) {
            userAgent = "Android-Agent";
        }
        return userAgent;
    }

    /**
     * Carrier name, network type and IMEI all come from the same TelephonyManager. Network type is
     * 0 without READ_PHONE_STATE, and IMEI is empty when PermissionUtils reports the permission
     * missing.
     */
    public static void addCarrierInfo(Context context, UserExtraInfo extraInfo) {
        TelephonyManager telephonyManager = getTelephonyManager(context);

        extraInfo.setCarrier(getCarrier(telephonyManager));
        extraInfo.setNetworkType(getNetworkType(telephonyManager, context));
        extraInfo.setImei(getImei(context, telephonyManager));
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

/*
 * Static helpers: looking up the current configuration, building an error report from device
 * constants and the host app's package data, checking whether a class or package exists, opening a
 * URL, cleaning the user agent and testing whether a Context is still usable. They share no state;
 * stripControlChars serves getUserAgent and returns the input itself when nothing needs removing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import okio.Buffer;

import ir.tapsell.plus.model.ErrorReportModel;
import ir.tapsell.plus.model.SdkConfigurationModel;

public class SdkUtils {
    public static SdkConfigurationModel getSdkConfiguration() {
        // Returns null when the manager reports no configuration, so callers check before use.
        if (!SdkConfigManager.getInstance().isConfigurationMissing()) {
            return SdkConfigManager.getInstance().getConfiguration();
        }
        return null;
    }

    public static ErrorReportModel createErrorReport(Context context, String message, String errorType) {
        ErrorReportModel errorReportModel = new ErrorReportModel();
        errorReportModel.message = message;
        errorReportModel.errorType = errorType;
        errorReportModel.manufacturer = Build.MANUFACTURER;
        errorReportModel.model = Build.MODEL;
        errorReportModel.brand = Build.BRAND;
        errorReportModel.fingerPrint = Build.FINGERPRINT;
        errorReportModel.osSdkVersion = Build.VERSION.SDK_INT;
        // Fixed SDK identity values go into every report, with or without a context.
        errorReportModel.sdkVersionName = "2.1.7";
        errorReportModel.sdkVersionCode = 200100799;
        errorReportModel.sdkPluginVersion = "0.0.0";
        errorReportModel.sdkBuildType = "release";
        errorReportModel.sdkPlatform = "android";
        // With a null context the report still carries the message and device fields, but every
        // app field keeps its default.
        if (context != null) {
            errorReportModel.appPackageName = context.getPackageName();
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // From API 28 (P) the long version code is read, since the int versionCode field
                // is deprecated there.
                errorReportModel.appVersionCode = errorReportModel.osSdkVersion >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                errorReportModel.appVersion = packageInfo.versionName;
                errorReportModel.appTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logDebug(false, e.getMessage());
            }
        }
        return errorReportModel;
    }

    public static boolean isClassAvailable(String className) {
        try {
            // Class.forName also initializes the class, and only ClassNotFoundException becomes
            // false; errors thrown while loading pass to the caller.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application can handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        // The property may be absent; after stripping, a value such as a lone tab becomes empty
        // and the fixed fallback is used.
        if (ua != null) {
            ua = stripControlChars(ua);
        }
        if (ua == null || ua.isEmpty()) {
            return "Android-Agent";
        }
        return ua;
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        boolean isAlive = true;
        // Any non-Activity Context counts as alive once non-null; an Activity must be neither
        // finishing nor destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                isAlive = false;
            } else {
                isAlive = !activity.isDestroyed();
            }
        }
        return isAlive;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    // Removes code points outside the printable ASCII range (32..126).
    public static String stripControlChars(String input) {
        int firstControlCharIndex = input.length();
        // firstControlCharIndex holds the input length and bounds both loops; stepping by
        // charCount keeps surrogate pairs together, so a pair is dropped or kept whole.
        for (int i = 0; i < firstControlCharIndex; i += Character.charCount(input.codePointAt(i))) {
            int c = input.codePointAt(i);
            if (c <= 31 || c >= 127) {
                // At the first disallowed code point the clean prefix is copied and only printable
                // ones are added after it: input a, b, newline, c, é gives abc, as the newline
                // (10) and é (233) fall outside 32..126.
                Buffer stripped = new Buffer();
                stripped.writeUtf8(input, 0, i);
                while (i < firstControlCharIndex) {
                    int c2 = input.codePointAt(i);
                    i += Character.charCount(c2);
                    if (c2 > 31 && c2 < 127) {
                        stripped.writeUtf8CodePoint(c2);
                    }
                }
                return stripped.readUtf8();
            }
        }
        // With nothing to remove, the same String instance is returned without building a Buffer.
        return input;
    }
}

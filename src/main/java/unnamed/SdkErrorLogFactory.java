/*
 * Fills a new SdkErrorLogModel with the message, the error type name, device fields from Build and
 * fixed SDK identity fields. When a context is given, it also adds the app's package name, version
 * and target SDK.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum;

public class SdkErrorLogFactory {

    public static SdkErrorLogModel createErrorLog(Context context, String message, SdkErrorTypeEnum errorType) {


        SdkErrorLogModel log = new SdkErrorLogModel();

        log.message = message;
        log.errorType = errorType.toString();
        log.manufacturer = android.os.Build.MANUFACTURER;
        log.model = android.os.Build.MODEL;
        log.brand = android.os.Build.BRAND;
        log.fingerPrint = android.os.Build.FINGERPRINT;
        log.osSdkVersion = Build.VERSION.SDK_INT;
        log.sdkVersionName = "4.7.4";
        log.sdkVersionCode = SdkInfo.versionCode;
        log.sdkPluginVersion = SdkPluginInfo.pluginVersion;
        log.sdkBuildType = "release";
        log.sdkPlatform = "android";

        // A null context is allowed; the app fields then keep their defaults.
        if (context != null) {
            log.appPackageName = context.getPackageName();

            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                // API 28 and later read the long version code; older releases read the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    log.appVersionCode = packageInfo.getLongVersionCode();
                } else {
                    log.appVersionCode = packageInfo.versionCode;
                }
                log.appVersion = packageInfo.versionName;

                log.appTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;

            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the failure is logged at debug level and the log is
                // returned with only the package name set among the app fields.
                TapsellLogger.logDebugDefaultTag(false, e.getMessage());
            }
        }

        return log;
    }

}

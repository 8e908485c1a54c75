// Stand-in for the Tapsell Plus error report request model (not served by any registry).
package ir.tapsell.plus.model;

public class ErrorReportModel {
    public String message, errorType, manufacturer, model, brand, fingerPrint, sdkVersionName,
            sdkPluginVersion, sdkBuildType, sdkPlatform, appPackageName, appVersion;
    public int osSdkVersion, sdkVersionCode, appTargetSdkVersion;
    public long appVersionCode;
}

// Stand-in for the Tapsell SDK's error log request model (not served by any registry).
package ir.tapsell.sdk.models.sdkErrorLogModels;

public class SdkErrorLogModel {
    public String message, errorType, manufacturer, model, brand, fingerPrint, sdkVersionName,
            sdkPluginVersion, sdkBuildType, sdkPlatform, appPackageName, appVersion;
    public int osSdkVersion, sdkVersionCode, appTargetSdkVersion;
    public long appVersionCode;
}

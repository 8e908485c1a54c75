// Stand-in for the Tapsell SDK's error log type (ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum).
package ir.tapsell.sdk.models.sdkErrorLogModels;

public enum SdkErrorTypeEnum {
    TAPSELL_BANNER
}

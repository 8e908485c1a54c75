// Stand-in for the Tapsell SDK's error type enum (not served by any registry).
package ir.tapsell.sdk.models.sdkErrorLogModels;

public enum SdkErrorTypeEnum {
    TAPSELL_BANNER
}

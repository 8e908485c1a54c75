// Stand-in for the Tapsell SDK's error log body (ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel).
package ir.tapsell.sdk.models.sdkErrorLogModels;

public class SdkErrorLogModel {
}

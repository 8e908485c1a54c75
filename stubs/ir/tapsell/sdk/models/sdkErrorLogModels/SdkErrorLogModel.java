// Stand-in for the ad SDK's SdkErrorLogModel model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.sdkErrorLogModels;

public class SdkErrorLogModel {
}

// Stand-in for the Tapsell SDK's configuration reply model (ir.tapsell.sdk.models.responseModels).
package ir.tapsell.sdk.models.responseModels;

public class SdkConfigurationResponseModel {
}

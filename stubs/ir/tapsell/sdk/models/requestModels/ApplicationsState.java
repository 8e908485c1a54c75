// Stand-in for the Tapsell SDK's request body model ApplicationsState (ir.tapsell.sdk.models.requestModels).
package ir.tapsell.sdk.models.requestModels;

public class ApplicationsState {
}

// Stand-in for the Tapsell SDK's request body model IabInventoryModel (ir.tapsell.sdk.models.requestModels).
package ir.tapsell.sdk.models.requestModels;

public class IabInventoryModel {
}

// Stand-in for the ad SDK's IabInventoryModel model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.requestModels;

public class IabInventoryModel {
}

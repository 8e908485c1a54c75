// Stand-in for the Tapsell SDK's request body model RequestAdSuggestionJsonParams (ir.tapsell.sdk.models.requestModels).
package ir.tapsell.sdk.models.requestModels;

public class RequestAdSuggestionJsonParams {
}

// Stand-in for the ad SDK's RequestAdSuggestionJsonParams model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.requestModels;

public class RequestAdSuggestionJsonParams {
}

// Stand-in for the ad SDK's UpdateSuggestionJsonParams model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.requestModels;

public class UpdateSuggestionJsonParams {
}

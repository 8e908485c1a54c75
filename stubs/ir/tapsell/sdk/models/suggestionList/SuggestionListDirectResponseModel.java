// Stand-in for the ad SDK's SuggestionListDirectResponseModel model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.suggestionList;

public class SuggestionListDirectResponseModel {
}

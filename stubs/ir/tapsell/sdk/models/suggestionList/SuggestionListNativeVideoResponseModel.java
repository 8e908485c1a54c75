// Stand-in for the ad SDK's SuggestionListNativeVideoResponseModel model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.suggestionList;

public class SuggestionListNativeVideoResponseModel {
}

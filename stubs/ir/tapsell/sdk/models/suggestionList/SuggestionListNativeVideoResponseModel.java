// Stand-in for the Tapsell SDK's native video suggestion list reply (ir.tapsell.sdk.models.suggestionList).
package ir.tapsell.sdk.models.suggestionList;

import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;

public class SuggestionListNativeVideoResponseModel extends SuggestionListResponseModel<NativeVideoAdSuggestion> {
}

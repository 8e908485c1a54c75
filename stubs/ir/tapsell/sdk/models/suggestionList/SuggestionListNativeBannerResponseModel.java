// Stand-in for the Tapsell SDK's suggestion list reply SuggestionListNativeBannerResponseModel (ir.tapsell.sdk.models.suggestionList).
package ir.tapsell.sdk.models.suggestionList;

import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

public class SuggestionListNativeBannerResponseModel extends SuggestionListResponseModel<BaseAdSuggestion> {
}

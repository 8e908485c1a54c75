// Stand-in for the Tapsell SDK's suggestion list reply (ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel).
package ir.tapsell.sdk.models.suggestionList;

import java.util.List;

import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

public class SuggestionListResponseModel<T extends BaseAdSuggestion> {
    public List<T> suggestions;

    public List<T> getSuggestions() {
        return suggestions;
    }
}

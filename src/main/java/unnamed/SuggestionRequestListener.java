/*
 * Receives the outcome of a suggestion request: a failure message or the response model.
 */
package unnamed;

import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel;

public interface SuggestionRequestListener {
    void onFailed(String message);

    void onSuccess(SuggestionListResponseModel response);
}

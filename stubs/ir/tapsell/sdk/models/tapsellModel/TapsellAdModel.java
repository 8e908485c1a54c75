// Stand-in for the Tapsell SDK's ad model (ir.tapsell.sdk.models.tapsellModel.TapsellAdModel).
package ir.tapsell.sdk.models.tapsellModel;

import java.util.UUID;

public class TapsellAdModel {
    public AdSuggestion adSuggestion;

    public AdSuggestion getAdSuggestion() {
        return adSuggestion;
    }

    public static class AdSuggestion {
        public UUID suggestionId;

        public UUID getSuggestionId() {
            return suggestionId;
        }
    }
}

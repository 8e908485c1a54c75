/*
 * Filters and picks ad suggestions held in a response model, changing the response's own list in
 * place.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SuggestionUtils {
    /**
     * Returns null for a null context or response, or when nothing survives filtering; otherwise
     * it returns the first remaining suggestion. The filtering removes entries from the response
     * itself, so later readers see the shorter list.
     */
    public static <E extends SuggestionListResponseModel> BaseAdSuggestion getFirstSuggestion(final Context context, final E response) {
        if (context == null || response == null) return null;
        removeInvalidSuggestions(context, response);
        List<? extends BaseAdSuggestion> suggestions = response.getSuggestions();
        if (suggestions == null || suggestions.size() == 0) suggestions = null;
        else suggestions = suggestions.subList(0, 1);
        return (suggestions == null) ? null : suggestions.get(0);
    }


    public static void shuffleSuggestions(final SuggestionListResponseModel response) {
        List<? extends BaseAdSuggestion> suggestions = response.getSuggestions();
        // Shuffles the response's list in place, with Random seeded from the current time in
        // milliseconds.
        Collections.shuffle(suggestions, new Random(new Date().getTime()));
    }


    public static <T extends BaseAdSuggestion> void removeInvalidSuggestions(final Context context, final SuggestionListResponseModel<T> response) {
        List<T> suggestions = response.getSuggestions();
        if (suggestions != null && suggestions.size() > 0) {
            Iterator<T> iterator = suggestions.iterator();
            while (iterator.hasNext()) {
                T suggestion = iterator.next();
                // An entry is dropped if it is not valid for this user, or if its creative is
                // missing or invalid. The list must support Iterator.remove.
                if (!suggestion.isValidForThisUser(context)) iterator.remove();
                else if (suggestion.getCreative() == null || !suggestion.getCreative().isValid()) iterator.remove();
            }
        }
    }
}

/*
 * Holds ad models keyed by the string form of their suggestion ID. Adding a model with an existing
 * ID replaces the earlier one, getModel returns null for an unknown ID, and getAll returns a fresh
 * list of the values.
 */
package unnamed;

import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AdModelCache<T extends TapsellAdModel> {
    public HashMap<String, T> models = new HashMap<>();

    public T getModel(String suggestionId) {
        return models.get(suggestionId);
    }

    public ArrayList getAll() {
        return new ArrayList<>(models.values());
    }

    public void addModel(T model) {
        models.put(model.getAdSuggestion().getSuggestionId().toString(), model);
    }

    public void addAllModels(ArrayList<T> adModels) {
        for (T adModel : adModels) {
            models.put(adModel.getAdSuggestion().getSuggestionId().toString(), adModel);
        }
    }
}

// Stand-in for the Tapsell SDK's ad suggestion base (ir.tapsell.sdk.models.suggestions.BaseAdSuggestion).
package ir.tapsell.sdk.models.suggestions;

import android.content.Context;

public class BaseAdSuggestion<C extends BaseCreative> {
    public C creative;

    public C getCreative() {
        return creative;
    }

    public boolean isValidForThisUser(Context context) {
        return true;
    }
}

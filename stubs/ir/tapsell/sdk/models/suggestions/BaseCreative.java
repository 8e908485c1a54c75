// Stand-in for the Tapsell SDK's ad creative base (ir.tapsell.sdk.models.suggestions).
package ir.tapsell.sdk.models.suggestions;

public class BaseCreative {
    public boolean isValid() {
        return true;
    }
}

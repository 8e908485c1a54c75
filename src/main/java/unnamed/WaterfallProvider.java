/*
 * Treats a waterfall request as valid whenever it is non-null.
 */
package unnamed;

public class WaterfallProvider {
    public boolean isValid(WaterfallRequest waterfallRequest) {
        return waterfallRequest != null;
    }
}

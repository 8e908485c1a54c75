package unnamed;

/**
 * Result of a waterfall fetch; both outcomes are ignored unless overridden.
 */
public class WaterfallCallback {
    /**
     * Does nothing, so subclasses override only the outcome they need.
     */
    public void onSuccess() {
    }

    public void onError(String message) {
    }
}

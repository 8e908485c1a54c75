package unnamed;

/**
 * What a loader tells the waterfall about one show.
 */
public abstract class AdShowListener {
    /**
     * Every handler does nothing by default; subclasses override only the events they use.
     */
    public void onOpened(AdEvent event) {
    }

    public void onNativeOpened(AdEvent event) {
    }

    public void onImpression(AdEvent event) {
    }

    public void onRewarded(AdEvent event) {
    }

    public void onClosed(AdEvent event) {
    }

    public void onError(AdNetworkError error) {
    }
}

/*
 * Callbacks for an ad becoming ready, failing, or being closed.
 */
package unnamed;

public interface AdCallbacks {
    void onAdReady();

    void onAdFailed();

    void onAdClosed();
}

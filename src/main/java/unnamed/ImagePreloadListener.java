/*
 * Callback with one no-argument method, onPreloaded, for implementers.
 */
package unnamed;

public interface ImagePreloadListener {
    void onPreloaded();
}

/*
 * Callback with one no-argument method, onComplete, for implementers to define.
 */
package unnamed;

public interface GdprCallback {
    void onComplete();
}

/*
 * Callback interface with one method, onSkipClicked, for implementers to define.
 */
package unnamed;

public interface EndCardListener {
    void onSkipClicked();
}

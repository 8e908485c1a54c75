/*
 * Callback that receives the new width and height after a resize.
 */
package unnamed;

public interface SizeListener {
    void onResize(int newWidth, int newHeight);
}

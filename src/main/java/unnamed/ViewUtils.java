/*
 * Static wrappers that return whether a view is shown and its Z value.
 */
package unnamed;

import android.view.View;

public class ViewUtils {
    public static boolean isVisible(View view) {
        return view.isShown();
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}

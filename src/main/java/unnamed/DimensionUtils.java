/*
 * Converts dp and sp to pixels with the resources' display metrics; sp also applies the font
 * scale, so 10sp at density 2 and font scale 1.5 gives 30px.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {
    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float spToPxFloat(Resources resources, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}

/*
 * Reads a drawable from the context's current theme by attribute id and returns the caller's
 * default, or null through getDrawable, when the attribute gives no drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class ThemeDrawableUtils {

    public static Drawable getDrawable(Context context, int attributeId) {
        return getDrawableWithDefault(context, attributeId, null);
    }

    public static Drawable getDrawableWithDefault(
            Context context, int attributeId, Drawable defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attributeId});
        try {
            Drawable result = a.getDrawable(0);
            if (result == null) {
                result = defValue;
            }
            return result;
        } finally {
            // Recycling in finally releases the TypedArray even if getDrawable throws.
            a.recycle();
        }
    }
}

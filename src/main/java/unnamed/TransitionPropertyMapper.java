/*
 * Maps MotionScene transition property names to their TypedValues codes, and maps those codes to a
 * value-type mask, returning -1 for anything unrecognised.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class TransitionPropertyMapper {

    /**
     * Uses an exact, case-sensitive match; a null name throws, because equals is called on it.
     */
    public static int getPropertyCode(String propertyName) {
        if (propertyName.equals("defaultDuration")) {
            return TypedValues.MotionScene.TYPE_DEFAULT_DURATION;
        }
        if (propertyName.equals("layoutDuringTransition")) {
            return TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION;
        }
        return -1;
    }

    /**
     * The value type of a property code: 600 maps to INT_MASK (2), 601 to BOOLEAN_MASK (1), and
     * anything else to -1.
     */
    public static int getPropertyType(int propertyCode) {
        if (propertyCode != TypedValues.MotionScene.TYPE_DEFAULT_DURATION) {
            return propertyCode != TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION ? -1 : TypedValues.BOOLEAN_MASK;
        }
        return TypedValues.INT_MASK;
    }
}

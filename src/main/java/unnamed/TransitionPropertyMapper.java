package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class TransitionPropertyMapper {

    static {
        String name = TypedValues.MotionScene.NAME;
    }

    /**
     * Only these two names are known; any other name gives -1.
     */
    public static int getPropertyCode(String propertyName) {
        if (propertyName.equals("defaultDuration")) {
            return 600;
        }
        if (propertyName.equals("layoutDuringTransition")) {
            return 601;
        }
        return -1;
    }

    /**
     * Index order differs from code order: 600 maps to 2, 601 to 1, and anything else to -1.
     */
    public static int getPropertyIndex(int propertyCode) {
        if (propertyCode != 600) {
            return propertyCode != 601 ? -1 : 1;
        }
        return 2;
    }
}

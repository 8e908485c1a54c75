// Entry of the ad SDK whose internals the project holds in package unnamed.
package ir.tapsell.plus;

import android.content.Context;

public class TapsellPlus {
    public static void initialize(Context context, String appKey, Object listener) {
    }
}

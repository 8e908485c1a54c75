// Stand-in for the Tapsell Plus SDK's native ad binder (ir.tapsell.plus.NativeManager): binds nothing.
package ir.tapsell.plus;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeManager {
    public static void b(AdHolder adHolder, NativeAd nativeAd) {
    }
}

// Stand-in for the Tapsell Plus SDK's ad types (ir.tapsell.plus.model.AdTypeEnum).
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO, INTERSTITIAL, STANDARD_BANNER, NATIVE_BANNER, NATIVE_VIDEO
}

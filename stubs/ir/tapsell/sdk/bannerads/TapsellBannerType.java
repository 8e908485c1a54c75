// Stand-in for the Tapsell SDK's banner size type (ir.tapsell.sdk.bannerads.TapsellBannerType).
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50(1), BANNER_320x100(2), BANNER_250x250(3), BANNER_300x250(4);

    private final int value;

    TapsellBannerType(int value) {
        this.value = value;
    }

    public static TapsellBannerType fromValue(int value) {
        for (TapsellBannerType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}

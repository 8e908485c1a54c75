// Stand-in for the Mintegral banner size (com.mbridge.msdk.out.BannerSize).
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int LARGE_TYPE = 1;
    public static final int MEDIUM_TYPE = 2;
    public static final int STANDARD_TYPE = 4;
    public static final int DEV_SET_TYPE = 5;
    public final int sizeType, width, height;

    public BannerSize(int sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }
}

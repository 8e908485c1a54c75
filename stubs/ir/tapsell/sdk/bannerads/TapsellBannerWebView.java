// Stand-in for the Tapsell SDK's banner web view (ir.tapsell.sdk.bannerads.TapsellBannerWebView): loads nothing.
package ir.tapsell.sdk.bannerads;

import android.content.Context;

import ir.tapsell.sdk.models.SdkPlatformEnum;

public class TapsellBannerWebView {
    public TapsellBannerType mBannerType;
    public String mZoneId;
    public boolean initialized;

    public void initialize(Context context, SdkPlatformEnum platform) {
        initialized = true;
    }
}

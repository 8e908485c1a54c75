/*
 * Applies XML layout attributes to a pair of banner views and then initializes the web view. The
 * banner type from the styled attributes goes to both views, while the zone id goes only to the
 * web view. Initialization is skipped when SdkState.enabled is false.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.tapsell.sdk.R;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerWebView;
import ir.tapsell.sdk.models.SdkPlatformEnum;

public class BannerViewInitializer {

    public static void initFromAttributes(TapsellBannerView mainBannerView, TapsellBannerWebView tapsellBannerWebView, Context context, AttributeSet attrs, int defStyleAttr, SdkPlatformEnum sdkPlatformEnum) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TapsellBannerView, 0, 0);
            try {
                // -1 is the fallback when the attribute is absent; fromValue decides what type
                // that maps to.
                final int bannerType = a.getInt(R.styleable.TapsellBannerView_tapsell_banner_type, -1);
                mainBannerView.mBannerType = TapsellBannerType.fromValue(bannerType);
                tapsellBannerWebView.mBannerType = TapsellBannerType.fromValue(bannerType);
                tapsellBannerWebView.mZoneId = a.getString(R.styleable.TapsellBannerView_tapsell_zone_id);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }

        }

        // Attributes are still parsed when the SDK is disabled; only initialize is skipped.
        if (!SdkState.enabled) {
            return;
        }
        tapsellBannerWebView.initialize(context, sdkPlatformEnum);
    }
}

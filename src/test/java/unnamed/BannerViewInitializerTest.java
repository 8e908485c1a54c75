/*
 * Builds an XML attribute set for a banner and checks that the attribute initializer sets the
 * banner type on both the banner view and its web view. It also checks that the zone id reaches
 * the web view and that the web view is marked initialized.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import org.robolectric.RuntimeEnvironment;

import ir.tapsell.sdk.R;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerWebView;
import ir.tapsell.sdk.models.SdkPlatformEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerViewInitializerTest {
    @Test
    public void readsTypeAndZoneFromXmlAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        // The type is given as the raw attribute value "4", which the assertions below expect to
        // become BANNER_300x250.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tapsell_banner_type, "4")
                .addAttribute(R.attr.tapsell_zone_id, "zone-42")
                .build();
        TapsellBannerView bannerView = new TapsellBannerView();
        TapsellBannerWebView webView = new TapsellBannerWebView();

        // Both views are created bare, so every field asserted below must be set by this single
        // call.
        BannerViewInitializer.initFromAttributes(bannerView, webView, context, attrs, 0, SdkPlatformEnum.ANDROID);

        assertEquals(TapsellBannerType.BANNER_300x250, bannerView.mBannerType);
        assertEquals(TapsellBannerType.BANNER_300x250, webView.mBannerType);
        assertEquals("zone-42", webView.mZoneId);
        assertTrue(webView.initialized);
    }
}

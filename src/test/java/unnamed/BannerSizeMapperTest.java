/*
 * Checks the banner-size mapper by walking every value of the banner type enum. For each value, it
 * compares every network's mapped size with a table indexed by the enum's ordinal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdSize;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerType;

import org.junit.Test;

public class BannerSizeMapperTest {
    @Test
    public void eachBannerTypeMapsToEachNetworksSize() {
        // The other tables hold eight entries, one per ordinal. An ordinal past these seven
        // strings skips the string check.
        String[] sizes = {"320*50", "468*60", "728*90", "300*250", "320*100", "250*250", "160*600"};
        AdSize[] adMob = {AdSize.BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, null, null, null};
        AppLovinAdSize[] appLovin = {AppLovinAdSize.BANNER, null, AppLovinAdSize.LEADER, AppLovinAdSize.MREC, null, null, null, null};
        TapsellBannerType[] tapsell = {TapsellBannerType.BANNER_320x50, null, null, TapsellBannerType.BANNER_300x250,
                TapsellBannerType.BANNER_320x100, TapsellBannerType.BANNER_250x250, null, null};
        // Zero marks an ordinal for which the Unity mapping must return null, not a size.
        int[] unityWidths = {320, 468, 728, 0, 0, 0, 0, 0};
        // The width is read without a null check, so the Mintegral mapping must return a size for
        // every type. Here 0 is an expected width, not a null marker.
        int[] mintegralWidths = {0, 468, 728, 0, 320, 250, 160, 0};
        for (TapsellPlusBannerType type : TapsellPlusBannerType.values()) {
            int i = type.ordinal();
            if (i < sizes.length) assertEquals(sizes[i], BannerSizeMapper.toSizeString(type));
            assertEquals(adMob[i], BannerSizeMapper.toAdMobSize(type));
            assertEquals(appLovin[i], BannerSizeMapper.toAppLovinSize(type));
            assertEquals(tapsell[i], BannerSizeMapper.toTapsellBannerType(type));
            if (unityWidths[i] == 0) assertNull(BannerSizeMapper.toUnitySize(type));
            else assertEquals(unityWidths[i], BannerSizeMapper.toUnitySize(type).getWidth());
            assertEquals(mintegralWidths[i], BannerSizeMapper.toMintegralSize(type).width);
        }
        // The AdColony mapping is checked only for BANNER_160x600, against the skyscraper size.
        assertEquals(com.adcolony.sdk.AdColonyAdSize.SKYSCRAPER, BannerSizeMapper.toAdColonySize(TapsellPlusBannerType.BANNER_160x600));
    }
}

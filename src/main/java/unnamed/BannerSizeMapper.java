/*
 * Translates one SDK banner type into each ad network's own size type, with one switch per
 * network. Every mapper returns null for a banner type the network has no match for, so callers
 * must treat null as unsupported. Only toAdColonySize accepts a null input, returning null. The
 * others throw a NullPointerException on null, because switching on a null enum does so.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyAdSize;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdSize;
import com.mbridge.msdk.out.BannerSize;
import com.unity3d.services.banners.UnityBannerSize;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerType;

public class BannerSizeMapper {
    @Nullable
    public static AdColonyAdSize toAdColonySize(@Nullable TapsellPlusBannerType tapsellPlusBannerType) {
        if (tapsellPlusBannerType == null) {
            return null;
        }
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return AdColonyAdSize.BANNER;
            case BANNER_728x90:
                return AdColonyAdSize.LEADERBOARD;
            case BANNER_300x250:
                return AdColonyAdSize.MEDIUM_RECTANGLE;
            case BANNER_160x600:
                return AdColonyAdSize.SKYSCRAPER;
            default:
                return null;
        }
    }

    @Nullable
    public static AdSize toAdMobSize(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return AdSize.BANNER;
            case BANNER_468x60:
                return AdSize.FULL_BANNER;
            case BANNER_728x90:
                return AdSize.LEADERBOARD;
            case BANNER_300x250:
                return AdSize.MEDIUM_RECTANGLE;
            case BANNER_320x100:
                return AdSize.LARGE_BANNER;
            default:
                return null;
        }
    }

    @Nullable
    public static AppLovinAdSize toAppLovinSize(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return AppLovinAdSize.BANNER;
            case BANNER_728x90:
                return AppLovinAdSize.LEADER;
            case BANNER_300x250:
                return AppLovinAdSize.MREC;
            default:
                return null;
        }
    }

    /**
     * Uses the network's preset types, with zero width and height, for 320x50, 300x250 and 320x90.
     * The rest use a developer-set type with explicit dimensions, so 160x600 becomes DEV_SET_TYPE
     * with 160 and 600. It carries no Nullable annotation but still returns null in its default
     * branch.
     */
    public static BannerSize toMintegralSize(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return new BannerSize(BannerSize.STANDARD_TYPE, 0, 0);
            case BANNER_468x60:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 468, 60);
            case BANNER_728x90:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 728, 90);
            case BANNER_250x250:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 250, 250);
            case BANNER_300x250:
                return new BannerSize(BannerSize.MEDIUM_TYPE, 0, 0);
            case BANNER_320x100:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 320, 100);
            case BANNER_160x600:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 160, 600);
            case BANNER_320x90:
                return new BannerSize(BannerSize.LARGE_TYPE, 0, 0);
            default:
                return null;
        }
    }

    @Nullable
    public static String toSizeString(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return "320*50";
            case BANNER_468x60:
                return "468*60";
            case BANNER_728x90:
                return "728*90";
            case BANNER_250x250:
                return "250*250";
            case BANNER_300x250:
                return "300*250";
            case BANNER_320x100:
                return "320*100";
            case BANNER_160x600:
                return "160*600";
            default:
                return null;
        }
    }

    @Nullable
    public static TapsellBannerType toTapsellBannerType(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return TapsellBannerType.BANNER_320x50;
            case BANNER_250x250:
                return TapsellBannerType.BANNER_250x250;
            case BANNER_300x250:
                return TapsellBannerType.BANNER_300x250;
            case BANNER_320x100:
                return TapsellBannerType.BANNER_320x100;
            default:
                return null;
        }
    }

    @Nullable
    public static UnityBannerSize toUnitySize(@NonNull TapsellPlusBannerType tapsellPlusBannerType) {
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                return new UnityBannerSize(320, 50);
            case BANNER_468x60:
                return new UnityBannerSize(468, 60);
            case BANNER_728x90:
                return new UnityBannerSize(728, 90);
            default:
                return null;
        }
    }
}

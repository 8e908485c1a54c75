/*
 * Pairs the zone id, kept by the base response, with the Unity BannerView loaded for it; the
 * getter returns the view unchanged.
 */
package unnamed;

import com.unity3d.services.banners.BannerView;

/**
 * Unity's loaded banner view.
 */
public class UnityBannerResponse extends AdResponse {
    public final BannerView bannerView;

    public UnityBannerResponse(String zoneId, BannerView bannerView) {
        super(zoneId);
        this.bannerView = bannerView;
    }

    public BannerView getBannerView() {
        return bannerView;
    }
}

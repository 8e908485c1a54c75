// Stand-in for the Tapsell SDK's banner view (ir.tapsell.sdk.bannerads.TapsellBannerView): only the field the project sets.
package ir.tapsell.sdk.bannerads;

public class TapsellBannerView {
    public TapsellBannerType mBannerType;
}

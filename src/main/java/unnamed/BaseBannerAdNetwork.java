/*
 * Routes the generic request and show calls to banner-specific hooks and tracks whether the banner
 * is on screen. Each override first calls super so the callback is stored, then casts the params
 * to the banner types, so non-banner params throw ClassCastException. Both hooks are empty here.
 */
package unnamed;

import android.view.ViewGroup;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

/**
 * Banner loader: requests and shows go to the banner methods; a load after the banner is shown is
 * a refresh.
 */
public abstract class BaseBannerAdNetwork extends BaseAdNetwork {
    /**
     * Changed only through setShown; nothing in this class sets it when a banner is shown.
     */
    public boolean shown;

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
        super.requestAd(adRequestParams, adRequestCallback);
        requestBannerAd((StandardBannerAdRequestParams) adRequestParams, adRequestCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adShowParams) {
        super.showAd(adShowParams);
        showBannerAd((AdNetworkStandardShowParams) adShowParams);
    }

    public void requestBannerAd(StandardBannerAdRequestParams adRequestParams, AdRequestCallback adRequestCallback) {
    }

    public void showBannerAd(AdNetworkStandardShowParams adShowParams) {
    }

    /**
     * The container is ignored here; only the response reaches the base destroyAd, which is empty.
     */
    public void destroyAd(AdResponse response, ViewGroup adContainer) {
        destroyAd(response);
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void onAdRefreshed(AdEvent event) {
        Logger.logDebugWithTag(false, "BaseBannerAdNetwork", "banner refreshed");
    }
}

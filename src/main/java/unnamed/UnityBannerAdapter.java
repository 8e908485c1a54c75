/*
 * Adapts the Unity Ads banner to the base banner network's request and show flow. requestBannerAd
 * posts loadBanner to the main handler, which builds a BannerView and reports either an error or a
 * loaded UnityBannerResponse wrapping that view. showBannerAd validates the response, then posts
 * showBanner to place the view in an empty container and mark the adapter as shown. That shown
 * flag turns later load callbacks into refresh events. destroyAd tears down the wrapped view.
 */
package unnamed;

import android.view.ViewGroup;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public class UnityBannerAdapter extends BaseBannerAdNetwork {
    /**
     * A banner type with no Unity size mapping skips view creation and reports a request error;
     * otherwise the listener below reports the outcome of load().
     */
    private void loadBanner(StandardBannerAdRequestParams baseAdRequestParams) {
        UnityBannerSize unityBannerSize = BannerSizeMapper.toUnitySize(baseAdRequestParams.getTapsellPlusBannerType());
        if (unityBannerSize != null) {
            BannerView bannerView = new BannerView(baseAdRequestParams.getActivity(), baseAdRequestParams.getAdNetworkZoneId(), unityBannerSize);
            bannerView.setListener(new BannerView.IListener() {
                @Override // com.unity3d.services.banners.BannerView.IListener
                public void onBannerClick(BannerView view) {
                }

                @Override // com.unity3d.services.banners.BannerView.IListener
                public void onBannerFailedToLoad(BannerView view, BannerErrorInfo bannerErrorInfo) {
                    // Both the log and the reported error carry the network's message, but only
                    // the log includes the error code.
                    Logger.logError("UnityAdsStandardBanner", "onAdFailedToLoad " + bannerErrorInfo.errorMessage + " " + bannerErrorInfo.errorCode);
                    UnityBannerAdapter.this.reportRequestError(new AdNetworkError(baseAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, bannerErrorInfo.errorMessage));
                }

                @Override // com.unity3d.services.banners.BannerView.IListener
                public void onBannerLeftApplication(BannerView view) {
                }

                @Override // com.unity3d.services.banners.BannerView.IListener
                public void onBannerLoaded(BannerView view) {
                    Logger.logDebugWithTag(false, "UnityAdsStandardBanner", "onAdLoaded");
                    // After showBanner has set the shown flag, a further load is reported as a
                    // refresh of the zone instead of a new UnityBannerResponse.
                    if (UnityBannerAdapter.this.isShown()) {
                        UnityBannerAdapter.this.onAdRefreshed(new AdEvent(baseAdRequestParams.getAdNetworkZoneId()));
                    } else {
                        UnityBannerAdapter.this.reportAdLoaded(new UnityBannerResponse(baseAdRequestParams.getAdNetworkZoneId(), bannerView));
                    }
                }
            });
            bannerView.load();
            return;
        }
        Logger.logError("UnityAdsStandardBanner", "This Banner Size is not Valid for Unity!");
        reportRequestError(new AdNetworkError(baseAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, "This Banner Size is not Valid for Unity!"));
    }

    private void showBanner(AdNetworkStandardShowParams baseAdNetworkShowParams, UnityBannerResponse bannerAd) {
        // The banner is added only to an empty container; any existing child turns this into a
        // show error and leaves the container untouched.
        if (baseAdNetworkShowParams.getAdContainer().getChildCount() != 0) {
            reportShowError(new AdNetworkError(baseAdNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, "adContainer should not have child!"));
            return;
        }
        baseAdNetworkShowParams.getAdContainer().addView(bannerAd.getBannerView());
        reportAdOpened(new AdEvent(baseAdNetworkShowParams.getAdNetworkZoneId()));
        // Set last, after the view is attached and the open is reported; from this point
        // onBannerLoaded treats loads as refreshes.
        setShown(true);
    }

    @Override
    public void destroyAd(AdResponse adResponse, ViewGroup container) {
        // The base cleanup runs first, and the Unity view is destroyed only for a
        // UnityBannerResponse; other response types get only the base cleanup.
        super.destroyAd(adResponse, container);
        if (adResponse instanceof UnityBannerResponse) {
            ((UnityBannerResponse) adResponse).getBannerView().destroy();
        }
    }

    @Override
    public void requestBannerAd(StandardBannerAdRequestParams baseAdRequestParams, AdRequestCallback requestCallback) {
        super.requestBannerAd(baseAdRequestParams, requestCallback);
        Logger.logDebugWithTag(false, "UnityAdsStandardBanner", "requestStandardBannerAd() Called.");
        MainHandler.post(() -> loadBanner(baseAdRequestParams));
    }

    @Override
    public void showBannerAd(final AdNetworkStandardShowParams baseAdNetworkShowParams) {
        super.showBannerAd(baseAdNetworkShowParams);
        Logger.logDebugWithTag(false, "UnityAdsStandardBanner", "showStandardBannerAd() Called.");
        // The type and null checks run on the calling thread and report errors at once; only the
        // view insertion is posted to the main handler.
        if (!(baseAdNetworkShowParams.getAdResponse() instanceof UnityBannerResponse)) {
            AdNetworkEnum adNetworkEnum = AdNetworkEnum.UNITY_ADS;
            Logger.logDebugWithTag(false, "UnityAdsStandardBanner", "The Ad Response Is Not Instance of " + adNetworkEnum.name());
            reportShowError(new AdNetworkError(baseAdNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum, "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
            return;
        }
        final UnityBannerResponse bannerAd = (UnityBannerResponse) baseAdNetworkShowParams.getAdResponse();
        if (bannerAd.getBannerView() == null) {
            Logger.logDebugWithTag(false, "UnityAdsStandardBanner", "The Ad Is Null to Show!");
            reportShowError(new AdNetworkError(baseAdNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, "The Ad Is Null to Show!"));
        } else {
            MainHandler.post(() -> showBanner(baseAdNetworkShowParams, bannerAd));
        }
    }
}

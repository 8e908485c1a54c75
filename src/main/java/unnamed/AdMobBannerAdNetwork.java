/*
 * Loads and shows Google Mobile Ads banners for the mediation base class. A request maps the
 * requested banner type to an AdSize, builds an AdView on MainHandler and loads it with the shared
 * AdRequest. On success the view is wrapped in an AdContainer response and passed to
 * reportAdLoaded. Showing checks that response, then attaches its view to the caller's empty
 * ViewGroup on MainHandler, and destroyAd releases the AdView.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public class AdMobBannerAdNetwork extends BaseBannerAdNetwork {
    /**
     * The caller supplies this request, and every load this instance starts reuses it; it is never
     * changed.
     */
    private final AdRequest adRequest;

    public AdMobBannerAdNetwork(AdRequest adRequest) {
        this.adRequest = adRequest;
    }


    @Override
    public void requestBannerAd(StandardBannerAdRequestParams showParams, AdRequestCallback callback) {
        super.requestBannerAd(showParams, callback);

        // Loading is posted through MainHandler rather than run inline, so the AdView is created
        // and loaded on the handler's thread whatever thread asked for the ad.
        MainHandler.post(() -> loadBanner(showParams));

    }

    @Override
    public void showBannerAd(AdNetworkStandardShowParams showParams) {
        super.showBannerAd(showParams);
        Logger.logDebugWithTag(false, "AdMobStandardBanner", "showStandardBannerAd() Called.");

        // The response must be the AdContainer built in onAdLoaded. Anything else, including null,
        // fails the show here before any view work is posted.
        if (!(showParams.getAdResponse() instanceof AdContainer)) {
            String errorMessage = "The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB.name();
            Logger.logDebugWithTag(false, "AdMobStandardBanner", errorMessage);
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, errorMessage));
            return;
        }

        final AdContainer adContainer = (AdContainer) showParams.getAdResponse();
        if (adContainer.getBannerAd() == null) {
            String errorMessage = "The Ad Is Null to Show!";
            Logger.logDebugWithTag(false, "AdMobStandardBanner", errorMessage);
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, errorMessage));
            return;
        }

        MainHandler.post(() -> showLoadedBanner(showParams, adContainer));
    }

    /**
     * The AdContainer argument is the loaded-ad response, while showParams.getAdContainer() is the
     * host ViewGroup. The banner is added only when that ViewGroup is empty. A host that already
     * holds a child, such as an earlier banner, gets a show error and is left untouched.
     */
    private void showLoadedBanner(AdNetworkStandardShowParams showParams, AdContainer adContainer) {
        if (showParams.getAdContainer().getChildCount() == 0) {
            showParams.getAdContainer().addView(adContainer.getBannerAd());
            reportAdOpened(new AdEvent(showParams.getAdNetworkZoneId()));
            setShown(true);
        } else {
            reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "adContainer should not have child!"));
        }
    }

    @Override
    public void destroyAd(AdResponse response, ViewGroup adContainer) {
        super.destroyAd(response, adContainer);

        // Responses of any other type get no AdView cleanup here.
        if (response instanceof AdContainer) {
            AdContainer adContainer1 = (AdContainer) response;
            adContainer1.getBannerAd().destroy();
        }
    }

    private void loadBanner(StandardBannerAdRequestParams showParams) {
        final AdSize adSize = BannerSizeMapper.toAdMobSize(showParams.getTapsellPlusBannerType());
        // BannerSizeMapper returns null for banner types that have no AdMob size; that case
        // reports a request error instead of loading.
        if (adSize != null) {

            final AdView adView = new AdView(showParams.getActivity());
            adView.setAdSize(adSize);
            adView.setAdUnitId(showParams.getAdNetworkZoneId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AdContainer adContainer = new AdContainer();
                    adContainer.bannerAd = adView;
                    reportAdLoaded(adContainer);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Logger.logError("AdMobStandardBanner", "onAdFailedToLoad " + errorCode);
                    reportRequestError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "error code " + errorCode));
                }
            });
            adView.loadAd(adRequest);

        } else {
            Logger.logError("AdMobStandardBanner", "This Banner Size is not Valid for AdMob!");
            reportRequestError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "This Banner Size is not Valid for AdMob!"));
        }
    }

}

/*
 * Loads and shows AppLovin banners for the mediation base class. A request first checks that an
 * AppLovinSdk instance exists and that the banner type maps to an AppLovinAdSize. It then builds
 * an AppLovinAdView on MainHandler and asks it for an ad. The load listener reads the shared shown
 * flag: before the banner is shown, a load becomes a new AppLovinAdResponse, and after it is
 * shown, later loads are reported as refreshes. Showing attaches the response's view to an empty
 * host ViewGroup and sets that flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.concurrent.atomic.AtomicInteger;

public class AppLovinBannerAdNetwork extends BaseBannerAdNetwork {

    private static final AtomicInteger idCounter = new AtomicInteger(1);



    /**
     * Runs on MainHandler. A null response, or one without a view, reports "Banner is not Ready!",
     * and a host ViewGroup that already has a child reports a show error. Only the success path
     * returns early, so every failure reaches the single reportShowError call at the end.
     */
    private void showBanner(AppLovinAdResponse appLovinBannerAd, AdNetworkStandardShowParams showParams) {
        AdNetworkError error;
        if (appLovinBannerAd == null || appLovinBannerAd.getAdView() == null) {
            error = new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Banner is not Ready!");

        } else {
            if (showParams.getAdContainer().getChildCount() == 0) {
                showParams.getAdContainer().addView(appLovinBannerAd.getAdView());
                reportAdOpened(new AdEvent(showParams.getAdNetworkZoneId()));
                setShown(true);
                return;
            } else {
                error = new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "adContainer should not have child!");
            }
        }
        reportShowError(error);
    }

    @Override
    public void destroyAd(AdResponse response, ViewGroup adContainer) {
        super.destroyAd(response, adContainer);
        if (response instanceof AppLovinAdResponse) {
            AppLovinAdResponse appLovinAdResponse = (AppLovinAdResponse) response;
            // Destroys the AppLovin view held by the response; other response types get no view
            // cleanup here.
            appLovinAdResponse.getAdView().destroy();
        }
    }


    private void loadBanner(AppLovinSdk sdk, AppLovinAdSize adSize, StandardBannerAdRequestParams params) {
        final AppLovinAdView adView = new AppLovinAdView(sdk, adSize, params.getAdNetworkZoneId(), params.getActivity());
        // Assigns a runtime-generated id, since the view is built in code and has no id of its
        // own.
        adView.setId(newViewId());

        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                //Banner is loaded
                //Notify TapsellPlus Sdk Banner is Loaded
                if (isShown()) {
                    // Once this instance is marked shown (showBanner sets that flag after
                    // attaching the view), a later load on the same view goes to onAdRefreshed
                    // rather than creating a new response.
                    notifyLoaded(AppLovinBannerAdNetwork.this, new AdEvent(params.getAdNetworkZoneId()));
                } else {
                    // Before any show, the loaded view and zone id become the response that the
                    // caller later passes to showBannerAd.
                    notifyResponseReady(AppLovinBannerAdNetwork.this, new AppLovinAdResponse(adView, params.getAdNetworkZoneId()));
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                //Banner is not Available!
                //Notify TapsellPlus Sdk there is a problem with Load!
                notifyFailure(AppLovinBannerAdNetwork.this, new AdNetworkError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "StandardBannerFailedToLoad"));
                // After a failed load, a view that was never shown is destroyed on MainHandler.
                // Once shown, the view stays in the host ViewGroup, so a failed later load leaves
                // the current banner in place.
                if (!isShown()) {
                    MainHandler.post(adView::destroy);
                }
            }
        });

        // The display and view-event listeners only log; they report nothing to the base class.
        adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner Displayed");
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner Hidden");
            }
        });

        adView.setAdViewEventListener(new AppLovinAdViewEventListener() {
            @Override
            public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner closed fullscreen");

            }

            @Override
            public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner failed to display with error code" + code);
            }

            @Override
            public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner left application");
            }

            @Override
            public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                Logger.logDebugWithTag(false, "AppLovinStandardBanner", "Banner opened fullscreen");
            }
        });


        // Starts the load; results arrive through the load listener set above.
        adView.loadNextAd();
    }

    @Override
    public void requestBannerAd(StandardBannerAdRequestParams showParams, AdRequestCallback callback) {
        super.requestBannerAd(showParams, callback);
        Logger.logDebugWithTag(false, "AppLovinStandardBanner", "requestStandardBannerAd() Called.");
        // A null instance is treated as an uninitialized SDK and fails the request without posting
        // any work.
        AppLovinSdk sdk = AppLovinSdk.getInstance(showParams.getActivity());
        if (sdk == null) {
            Logger.logError("AppLovinStandardBanner", "sdk not initialized");
            reportRequestError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized"));
            return;
        }
        AppLovinAdSize appLovinAdSize = BannerSizeMapper.toAppLovinSize(showParams.getTapsellPlusBannerType());
        if (appLovinAdSize == null) {
            Logger.logError("AppLovinStandardBanner", "This Banner Size is not Valid for AppLovin!");
            reportRequestError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "This Banner Size is not Valid for AppLovin!"));
            return;
        }
        // Both checks run on the calling thread; only view creation and loading are posted to
        // MainHandler.
        MainHandler.post(() -> loadBanner(sdk, appLovinAdSize, showParams));
    }

    @Override
    public void showBannerAd(AdNetworkStandardShowParams showParams) {
        super.showBannerAd(showParams);
        // The response is passed on unchecked; showBanner reports a null one as not ready.
        final AppLovinAdResponse adResponse = (AppLovinAdResponse) showParams.getAdResponse();
        MainHandler.post(() -> showBanner(adResponse, showParams));
    }

    private static int newViewId() {
        return View.generateViewId();
    }

    /**
     * These static helpers forward listener results to the given instance: failures go to
     * reportRequestError, first loads to reportAdLoaded and post-show loads to onAdRefreshed.
     */
    private static void notifyFailure(AppLovinBannerAdNetwork adNetwork, AdNetworkError error) {
        adNetwork.reportRequestError(error);
    }

    private static void notifyLoaded(AppLovinBannerAdNetwork adNetwork, AdEvent event) {
        adNetwork.onAdRefreshed(event);
    }

    private static void notifyResponseReady(AppLovinBannerAdNetwork adNetwork, AdResponse response) {
        adNetwork.reportAdLoaded(response);
    }
}

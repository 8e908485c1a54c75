/*
 * Loads and shows Facebook interstitial ads for a zone. requestAd creates the ad and attaches a
 * listener that turns load errors, load success and dismissal into the base class report calls,
 * then starts loading. On success the loaded InterstitialAd travels inside an AdNetworkResponse,
 * which showAd later expects as the response in its show params.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class FacebookInterstitialAdapter extends BaseAdNetwork {
    private static final String tag = "FacebookInterstitial";

    @Override
    public void requestAd(final GeneralAdRequestParams requestParams, AdRequestCallback requestCallback) {
        super.requestAd(requestParams, requestCallback);
        Logger.logDebugWithTag(false, tag, "requestInterstitial");
        // A fresh ad object is built for each request, tied to the requesting activity and the
        // zone id.
        final InterstitialAd interstitialAd = new InterstitialAd(requestParams.getActivity(),
                requestParams.getAdNetworkZoneId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                String message = "The ad could not be loaded. Error: " + error.getErrorCode() + " message:" + error.getErrorMessage();
                Logger.logError(tag, message);
                reportRequestError(new AdNetworkError(requestParams.getAdNetworkZoneId()
                        , AdNetworkEnum.FACEBOOK
                        , message));
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reportAdClosed(new AdEvent(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad object itself goes into the response so showAd can later show that same
                // instance.
                reportAdLoaded(new AdNetworkResponse(requestParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, interstitialAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(AdNetworkShowParams showParams) {
        super.showAd(showParams);
        Logger.logDebugWithTag(false, tag, "show");
        // The cast assumes the response came from requestAd; a non-null response of another type
        // throws ClassCastException here.
        AdNetworkResponse adResponse = (AdNetworkResponse) showParams.getAdResponse();
        if (adResponse != null
                && adResponse.getInterstitialAd() != null
                && adResponse.getInterstitialAd().isAdLoaded()) {
            // A loaded ad can still be invalidated, and then expiry is reported in place of
            // showing.
            if (!adResponse.getInterstitialAd().isAdInvalidated()) {
                adResponse.getInterstitialAd().show();
            } else {
                reportShowError(new AdNetworkError(adResponse.getZoneId(), AdNetworkEnum.FACEBOOK, "The ad is expired."));
                Logger.logError(tag, "The ad is expired.");
            }
            return;
        }
        // Reached for a null response, a missing ad or one not loaded yet; the zone id comes from
        // the params because the response may be null.
        reportShowError(new AdNetworkError(showParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet."));
        Logger.logError(tag, "The ad wasn't loaded yet.");
    }
}

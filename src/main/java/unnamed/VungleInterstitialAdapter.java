/*
 * Connects Vungle interstitials to the base ad-network callbacks. requestAd loads the placement
 * named by the zone id only when the Vungle SDK is initialized, reporting a VungleAdResponse on
 * success and a request error otherwise. showAd expects the show parameters to carry that response
 * and plays it if Vungle says it can. Its start, end and error callbacks become opened, closed and
 * show-error reports.
 */
package unnamed;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class VungleInterstitialAdapter extends BaseAdNetwork {


    @Override
    public void requestAd(GeneralAdRequestParams adRequestParameters, final AdRequestCallback responseObserver) {
        super.requestAd(adRequestParameters,responseObserver);
        Logger.logDebugWithTag(false,"VungleInterstitial" , "requestInterstitial");
        // An uninitialized SDK is reported as a request error with the message sdk not
        // initialized, and no load is attempted.
        if(Vungle.isInitialized()){
            Vungle.loadAd(adRequestParameters.getAdNetworkZoneId(), new LoadAdCallback(){
                @Override
                public void onAdLoad(String placementId) {
                    reportAdLoaded(new VungleAdResponse(placementId));
                }

                @Override
                public void onError(String placementId, VungleException exception) {
                    Logger.logError("VungleInterstitial" , "onError " + exception.getMessage());
                    reportRequestError(new AdNetworkError(placementId, AdNetworkEnum.VUNGLE, exception.getMessage()));
                }
            });
        } else{
            reportRequestError(new AdNetworkError(adRequestParameters.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "sdk not initialized"));
            Logger.logError("VungleInterstitial" , "sdk not initialized");

        }

    }


    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        Logger.logDebugWithTag(false,"VungleInterstitial" , "show");
        // The cast requires the stored response to be the VungleAdResponse that requestAd
        // produces; a response of another type throws ClassCastException.
        final VungleAdResponse ad = (VungleAdResponse) adNetworkShowParams.getAdResponse();
        if(Vungle.canPlayAd(ad.getPlacementId())) {
            // The null second argument passes no play configuration, so the SDK's defaults apply.
            Vungle.playAd(ad.getPlacementId(), null, new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {
                    reportAdOpened(new AdEvent(placementId));
                }

                @Override
                public void onAdEnd(String placementId) {
                    reportAdClosed(new AdEvent(placementId));
                }

                @Override
                public void onError(String placementId, VungleException exception) {
                    reportShowError(new AdNetworkError(placementId, AdNetworkEnum.VUNGLE, exception.getMessage()));
                }
            });
        }else {
            // This error uses the zone id from the show parameters, while the canPlayAd check used
            // the placement id from the response.
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "The ad wasn't loaded yet."));
            Logger.logError("VungleInterstitial" ,"The ad wasn't loaded yet." );
        }
    }

}

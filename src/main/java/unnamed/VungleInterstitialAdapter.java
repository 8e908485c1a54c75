package unnamed;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class VungleInterstitialAdapter extends BaseAdNetwork {


    @Override
    public void requestAd(GeneralAdRequestParams adRequestParameters, final AdRequestCallback responseObserver) {
        super.requestAd(adRequestParameters,responseObserver);
        Logger.logDebugWithTag(false,"VungleInterstitial" , "requestInterstitial");
        // Loading before the SDK is initialized fails at once with a load error instead of calling
        // into the SDK.
        if(Vungle.isInitialized()){
            Vungle.loadAd(adRequestParameters.getAdNetworkZoneId(), new LoadAdCallback(){

            });
        } else{
            // The listener is notified before the error is logged.
            reportRequestError(new AdNetworkError(adRequestParameters.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "sdk not initialized"));
            Logger.logError("VungleInterstitial" , "sdk not initialized");

        }

    }


    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        Logger.logDebugWithTag(false,"VungleInterstitial" , "show");
        // The show parameters must carry a VungleAdResponse; any other type fails this cast.
        final VungleAdResponse ad = (VungleAdResponse) adNetworkShowParams.getAdResponse();
        // Plays only when the SDK reports the placement ready; otherwise reports a show failure.
        if(Vungle.canPlayAd(ad.getPlacementId())) {
            // The callback overrides nothing, so play events are not forwarded to listeners.
            Vungle.playAd(ad.getPlacementId(), null, new PlayAdCallback() {

            });
        }else {
            reportShowError(new AdNetworkError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "The ad wasn't loaded yet."));
            Logger.logError("VungleInterstitial" ,"The ad wasn't loaded yet." );
        }
    }

}

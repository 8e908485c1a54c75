/*
 * Loads and shows a Mintegral interstitial video. requestAd needs a "unitId" entry in the extra
 * params and otherwise reports a request error; it then posts loadInterstitial to the main
 * handler. loadInterstitial stores a new handler in interstitialHandler, attaches a listener that
 * maps load success, load failure, show and close to the base class's report methods, and starts
 * loading. showAd reads that same field, so it works only after a load has created the handler and
 * the handler reports ready. Each new request replaces the handler.
 */
package unnamed;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class MintegralInterstitialAdapter extends BaseAdNetwork {

    public MBInterstitialVideoHandler interstitialHandler;

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdRequestCallback callback) {
        super.requestAd(adRequestParams, callback);
        String tag = "MintegralInterstitial";
        Logger.logDebugWithTag(false, tag, "requestInterstitialAd() Called.");

        // Null extras short-circuit before get() is called, so both a missing map and a missing
        // key give the same error.
        if (adRequestParams.getExtraParams() == null ||
                adRequestParams.getExtraParams().get("unitId") == null) {
            Logger.logError(tag, "onRequestFailed: couldn't find unit id.");
            reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "onRequestFailed: couldn't find unit id."));
            return;
        }

        // Loading happens on the main handler, after requestAd has returned.
        MainHandler.post(() -> loadInterstitialAsync(adRequestParams));
    }

    @Override
    public void showAd(AdNetworkShowParams adParams) {
        super.showAd(adParams);
        String tag = "MintegralInterstitial";
        Logger.logDebugWithTag(false, tag, "showInterstitialAd() called.");

        // Null until a posted load has actually run, so calling showAd straight after requestAd
        // still fails here.
        if (interstitialHandler == null) {
            Logger.logError(tag, "Trying to show ad before requesting.");
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Trying to show ad before requesting it."));
            return;
        }

        // Not ready while a load is in progress or after a failed load; both give a show error
        // instead of a show attempt.
        if (!interstitialHandler.isReady()) {
            Logger.logError(tag, "Ad is not ready.");
            reportShowError(new AdNetworkError(adParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Ad is not ready"));
            return;
        }

        MainHandler.post(this::showInterstitial);
    }

    private void loadInterstitialAsync(GeneralAdRequestParams adRequestParams) {
        loadInterstitial(adRequestParams);
    }

    private void showInterstitial() {
        interstitialHandler.show();
    }

    /**
     * The unitId value is cast to String, so a non-String value in the extras throws
     * ClassCastException here.
     */
    public final void loadInterstitial(GeneralAdRequestParams adRequestParams) {

        interstitialHandler = new MBInterstitialVideoHandler(adRequestParams.getActivity(),
                adRequestParams.getAdNetworkZoneId(),
                (String) adRequestParams.getExtraParams().get("unitId"));

        interstitialHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                // The response carries only the zone id; showing uses the handler field, not this
                // response.
                reportAdLoaded(new AdResponse(adRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMessage) {
                Logger.logError("MintegralInterstitial", "onVideoLoadFail " + errorMessage);
                reportRequestError(new AdNetworkError(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, errorMessage));
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                reportAdOpened(new AdEvent(adRequestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                // The RewardInfo is ignored; a close is reported only as a closed event.
                reportAdClosed(new AdEvent(adRequestParams.getAdNetworkZoneId()));
            }
        });

        // Called after the listener is attached, so load results reach it.
        interstitialHandler.load();

    }

}

/*
 * Walks each zone through a list of networks kept in ZoneStore, using a waterfall cached in
 * PreferenceStore under the zone id. request checks the zone's RequestStateEnum. A ready or
 * delivered zone is answered from cache, and a zone in request is ignored. Otherwise runWaterfall
 * uses the cached waterfall, or fetches one first, and applyWaterfall marks IN_REQUEST before
 * chooseAdNetworkToRequest tries networks one per error until one responds or none remain. show
 * walks the show list in the same way through runWaterfallForShowAd, and each network's error
 * message collects in networkErrorsByZone until the round ends.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.gson.Gson;

import ir.tapsell.plus.adNetworks.general.nativeAdType.GeneralNativeAdModel;
import ir.tapsell.plus.model.AdMobNativeAdModel;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.TapsellPlusNativeAdModel;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Runs the ad waterfall per zone: fetches the network order, tries networks one after another for
 * requests and shows, and reports results to listeners on the thread used by MainHandler.post.
 */
public class WaterfallManager {

    /**
     * Keyed by zone id, whereas the ZoneStore calls use the local id. Each inner map holds network
     * to latest error message for the current request round. It is filled in
     * requestAdNetworks.onError, serialized into the final failure message when logging is on, and
     * removed after a success or a final failure.
     */
    public final Map<String, Map<AdNetworkEnum,String>> networkErrorsByZone = new HashMap<>();

    /**
     * Setting FINISHED makes the next request for this zone start a fresh waterfall instead of
     * answering from cache or being blocked as IN_REQUEST.
     */
    public final void finishShow(@NonNull ShowParameter showParameter, boolean shouldReportTrackers) {
        markFinished(showParameter.getZoneLocalId());
        if (shouldReportTrackers) {
            reportWaterfallTrackers(showParameter.getZoneLocalId());
        }
        // Posted so listener calls happen on the thread MainHandler.post targets, not on the
        // network SDK's callback thread.
        MainHandler.post(() -> notifyAdOpened(showParameter));
    }

    /**
     * Unlike finishShow, this always reports trackers and calls the listener directly on the
     * current thread, with the native model wrapped in TapsellPlusNativeAdModel.
     */
    public final void notifyNativeAdOpened(@NonNull ShowParameter showParameter, GeneralNativeAdModel nativeAdModel) {
        markFinished(showParameter.getZoneLocalId());
        reportWaterfallTrackers(showParameter.getZoneLocalId());
        showParameter.getAdShowListener().onOpened(new TapsellPlusNativeAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId(), nativeAdModel));
    }

    /**
     * DELIVERED is set before the callback runs, so a repeat request for this zone is also
     * answered from cache by request.
     */
    private void respondDelivered(AdRequestParameters adRequestParams) {
        markDelivered(adRequestParams.getZoneLocalId());
        adRequestParams.getAdRequestCallback().response(new TapsellPlusAdModel(adRequestParams.getZoneLocalId(), adRequestParams.getZoneId()));
    }

    /**
     * Used once no show network remains. It ends the round, reports trackers and posts onError
     * carrying the message.
     */
    public final void failShowWithMessage(@NonNull ShowParameter showParameter, String message) {
        markFinished(showParameter.getZoneLocalId());
        reportWaterfallTrackers(showParameter.getZoneLocalId());
        MainHandler.post(() -> notifyAdError(showParameter, message));
    }

    public final void notifyRewardedShow(ShowParameter showParameter) {
        MainHandler.post(() -> notifyRewarded(showParameter));
    }

    /**
     * Reached both from request on a cache hit and from a network's onResponse; the caller's
     * callback runs on the posted thread.
     */
    public final void respondFromCache(AdRequestParameters adRequestParams) {
        MainHandler.post(() -> respondDelivered(adRequestParams));
    }

    /**
     * Translates the network's show events into waterfall steps and passes the network name and
     * network zone id of the chosen ZoneModel to AdNetworkManager.showAd.
     */
    public final void runShowWaterfallRequest(Activity activity, ShowParameter showParameter) {
        AdNetworkManager manager = AdNetworkManager.getInstance();
        AdShowListener showCallback = new AdShowListener() {

            @Override
            public void onOpened(AdEvent ad) {
                // onOpened passes false to finishShow and onImpression passes true, so trackers
                // are reported only on the impression path.
                setShownZoneId(showParameter.getZoneLocalId(), showParameter.getZoneModel().getZoneId());
                finishShow(showParameter, false);
            }

            @Override
            public void onNativeOpened(AdEvent ad) {
                setShownZoneId(showParameter.getZoneLocalId(), showParameter.getZoneModel().getZoneId());
                notifyNativeAdOpened(showParameter, (GeneralNativeAdModel) ad);
            }

            @Override
            public void onImpression(AdEvent ad) {
                setShownZoneId(showParameter.getZoneLocalId(), showParameter.getZoneModel().getZoneId());
                finishShow(showParameter, true);
            }

            @Override
            public void onRewarded(AdEvent ad) {
                notifyRewardedShow(showParameter);
            }

            @Override
            public void onClosed(AdEvent ad) {
                closeShow(showParameter);
            }

            @Override
            public void onError(AdNetworkError zoneError) {
                Logger.logDebugWithTag(false, "WaterfallManager", "onError");
                // The failure is stored against the local id, and the show waterfall re-enters
                // runWaterfallForShowAd to try the next network; once none remain, the show fails
                // there.
                storeShowError(showParameter.getZoneLocalId(), zoneError);
                startShowWaterfall(WaterfallManager.this, activity, showParameter);
            }

        };
        manager.showAd(activity.getApplication(), showParameter.getZoneModel().getName(), activity, showParameter, showParameter.getZoneModel().getZoneId(), showParameter.getAdType(), showCallback);
    }

    public final void fetchWaterfallFromServer(@NonNull AdRequestParameters adRequestParams) {
        Logger.logDebugWithTag(false, "WaterfallManager", "fetchWaterfallFromServer() Called.");
        // The callback is empty, so nothing waits on this fetch; its only effect is the cache
        // write in onWaterfallResponse, which later runs read.
        getWaterfallFromServer(adRequestParams, new WaterfallCallback() {});
    }

    public final void getWaterfallFromServer(@NonNull AdRequestParameters adRequestParams, WaterfallCallback callback) {
        Logger.logDebugWithTag(false, "WaterfallManager", "getWaterfallFromServer() Called.");
        WaterfallRequestModel waterfallRequest = buildWaterfallRequest(adRequestParams);
        // The handler covers three outcomes: a parsed WaterfallModel, a transport exception, and a
        // server error model.
        SentryReporter.requestWaterfall(AppDataProvider.getInstance().getAppId(), adRequestParams.getZoneId(), waterfallRequest, new JsonResponseHandler<WaterfallModel, DefaultErrorModel>() {
            @Override
            public void onSuccess(Call call, WaterfallModel waterfallResponse) {
                // The response is cached before the callback runs, so a runWaterfall started from
                // onSuccess reads it from the cache.
                onWaterfallResponse(adRequestParams.getZoneId(), waterfallResponse);
                callback.onSuccess();
            }

            @Override
            public void onException(Call call, Throwable throwable) {
                // Both failure paths log the reason and pass the same text to the callback: the
                // exception message here, and the error model's name in onError.
                onWaterfallFailed(throwable.getMessage());
                callback.onError(throwable.getMessage());
            }

            @Override
            public void onError(Call call, DefaultErrorModel errorModel) {
                onWaterfallFailed(errorModel.getName());
                callback.onError(errorModel.getName());
            }
        });
    }

    public final void setRequestState(String zoneLocalId, RequestStateEnum requestState) {
        ZoneStore.getInstance().setRequestState(zoneLocalId, requestState);
    }

    public final String getTrackingId(String zoneLocalId) {
        return ZoneStore.getInstance().getTrackingId(zoneLocalId);
    }

    /**
     * Setting FINISHED lets the next request call start over instead of staying blocked as
     * IN_REQUEST.
     */
    public final void failRequestWithMessage(@NonNull AdRequestParameters abstractAdNetworkRequestParams, String message) {
        markFinished(abstractAdNetworkRequestParams.getZoneLocalId());
        MainHandler.post(() -> notifyRequestError(abstractAdNetworkRequestParams, message));
    }

    public final void closeShow(@NonNull ShowParameter showParameter) {
        MainHandler.post(() -> notifyAdClosed(showParameter));
        // Only interstitial and rewarded ads are cleared here; banners go through
        // destroyStandardBanner or destroyNativeBanner.
        destroyNonBannerAd(showParameter.getZoneLocalId(), showParameter.getAdType());
    }

    public final void respondAdMobNativeWithMessage(AdRequestParameters adRequestParams, String message) {
        MainHandler.post(() -> respondAdMobNative(adRequestParams, message));
    }

    public final void runWaterfallForShowAd(Activity activity, @NonNull ShowParameter showParameter) {

        Logger.logDebugWithTag(false, "WaterfallManager", "runWaterfallForShowAd() Called.");
        // A null from getNextShowZone ends the show with the all-networks error.
        ZoneModel zoneModel = ZoneStore.getInstance().getNextShowZone(showParameter.getZoneLocalId());
        String zoneId = ZoneStore.getInstance().getZoneId(showParameter.getZoneLocalId());
        // The zone id is set before the null check, so the error callback on the failure branch
        // also carries it.
        showParameter.setZoneId(zoneId);
        if (zoneModel != null) {
            setShowZoneId(showParameter.getZoneLocalId(), zoneModel.getZoneId());
            showParameter.setZoneModel(zoneModel);
            runShowWaterfallRequest(activity, showParameter);
        } else {
            failShowWithMessage(showParameter, "All Ad Networks Returned Error!");
        }
    }


    public final void storeShowError(String zoneLocalId, AdNetworkError zoneError) {
        ZoneStore.getInstance().addShowError(zoneLocalId, zoneError);
    }

    public final void destroyNonBannerAd(String localId, @NonNull AdTypeEnum adType) {
        Logger.logDebugWithTag(false, "WaterfallManager", "destroyNonBannerAd() Called.");
        // Other formats are left alone, and nothing is cleared when no ready zone is recorded for
        // the local id.
        if (adType.equals(AdTypeEnum.REWARDED_VIDEO) || adType.equals(AdTypeEnum.INTERSTITIAL)) {
            ZoneModel zoneModel = ZoneStore.getInstance().getReadyZone(localId);
            if (zoneModel != null)
                AdNetworkManager.getInstance().clearAd(localId, zoneModel.getName());
        }
    }

    public final void chooseAdNetworkToRequest(Activity activity, @NonNull AdRequestParameters adRequestParams) {
        Logger.logDebugWithTag(false, "WaterfallManager", "chooseAdNetworkToRequest() Called.");
        // onNetworkError calls back into this method after each failure, so the loop advances one
        // network per error until getNextRequestZone returns null.
        ZoneModel zoneModel = ZoneStore.getInstance().getNextRequestZone(adRequestParams.getZoneLocalId());
        if (zoneModel != null) {
            setRequestingZoneId(adRequestParams.getZoneLocalId(), zoneModel.getZoneId());
            requestAdNetworks(activity, zoneModel, adRequestParams);
        } else {
            // Trackers are still reported when every network has failed.
            saveWaterfallTracker(adRequestParams.getZoneLocalId());
            String errorMessage = "All Ad Networks Returned Error!";
            // Error details are added only when logging is enabled, and a serialization failure is
            // swallowed so the request still fails with the base text. For example, two failed
            // networks give the base text, then " - ", then a JSON object mapping each network to
            // its message.
            if (Logger.enabled) {
                try {
                    String errorsString = new Gson().toJson(networkErrorsByZone.get(adRequestParams.getZoneId()));
                    if (errorsString != null && !errorsString.isEmpty())
                        errorMessage += " - " + errorsString;
                } catch (Exception ignored) {
                }
            }
            failRequestWithMessage(adRequestParams, errorMessage);
            // The zone's errors are cleared after the failure is posted, so the next round starts
            // with an empty map.
            networkErrorsByZone.remove(adRequestParams.getZoneId());
        }
    }

    public final void applyWaterfall(Activity activity, @NonNull AdRequestParameters adRequestParams, WaterfallModel waterfallResponse) {
        ZoneStore.getInstance().setWaterfall(adRequestParams.getZoneId(), adRequestParams.getZoneLocalId(), waterfallResponse);
        // IN_REQUEST is set before the first network call, so overlapping request calls are
        // rejected until this round ends.
        markInRequest(adRequestParams.getZoneLocalId());
        chooseAdNetworkToRequest(activity, adRequestParams);
    }


    /**
     * Requests a single network. Its listener either records the error and moves to the next
     * network, or marks the zone ready and answers the caller.
     */
    public final void requestAdNetworks(Activity activity, ZoneModel zoneModel, AdRequestParameters adRequestParams) {
        AdNetworkManager manager = AdNetworkManager.getInstance();
        Application application = activity.getApplication();
        AdRequestListener callback = new AdRequestListener() {
            @Override
            public void onError(AdNetworkError zoneResponse) {
                // The per-zone map is created on the first error. A network that fails twice keeps
                // only its latest message.
                Map<AdNetworkEnum,String> map = networkErrorsByZone.get(adRequestParams.getZoneId());
                if (map != null)
                    map.put(zoneResponse.getAdNetwork(), zoneResponse.getMessage());
                else {
                    map = new HashMap<>();
                    map.put(zoneResponse.getAdNetwork(), zoneResponse.getMessage());
                    networkErrorsByZone.put(adRequestParams.getZoneId(), map);
                }
                onNetworkError(adRequestParams, activity, zoneResponse);
            }

            @Override
            public void onResponse(AdNetworkEnum adNetworkName, String adNetworkZoneId, String zoneLocalId) {
                super.onResponse(adNetworkName, adNetworkZoneId, zoneLocalId);
                // Before the caller gets its response, this marks the zone IS_READY, records the
                // responding network's zone id and reports trackers.
                cacheWaterfallAndTrack(zoneLocalId, adNetworkZoneId);
                respondFromCache(adRequestParams);
                networkErrorsByZone.remove(adRequestParams.getZoneId());

            }

            @Override
            public void onAdMobNativeResponse(AdNetworkEnum adNetworkName, String adNetworkZoneId, String zoneLocalId) {
                super.onAdMobNativeResponse(adNetworkName, adNetworkZoneId, zoneLocalId);
                // Unlike onResponse, this path passes adNetworkZoneId as the response text and
                // does not mark the zone ready, report trackers or clear networkErrorsByZone.
                respondAdMobNativeWithMessage(adRequestParams, adNetworkZoneId);
            }
        };
        manager.requestAd(application, activity, adRequestParams, zoneModel, callback);
    }

    /**
     * The first argument is the local id. It sets the ready state and the ready network id before
     * trackers are reported.
     */
    public void cacheWaterfallAndTrack(String zoneLocalId, String zoneId) {
        cacheWaterfallZone(zoneLocalId, zoneId);
        saveWaterfallTracker(zoneLocalId);
    }

    public final void onWaterfallResponse(String zoneId, WaterfallModel waterfallResponse) {
        Logger.logDebugWithTag(false, "WaterfallManager", "onWaterfallResponse() Called.");
        PreferenceStore cacheController = PreferenceStore.getInstance();
        // The whole response is stored as JSON under the zone id, where getWaterfallFromCache
        // reads it back.
        String json = new Gson().toJson(waterfallResponse);
        cacheController.putString(zoneId, json);
    }


    public final void onWaterfallFailed(String reason) {
        Logger.logError("WaterfallManager", "onWaterfallFailed: " + reason);
    }

    /**
     * Stores the failure under the local id, then re-enters chooseAdNetworkToRequest for the next
     * network.
     */
    public void onNetworkError(@NonNull AdRequestParameters adRequestParams, Activity activity, AdNetworkError error) {
        storeRequestError(adRequestParams.getZoneLocalId(), error);
        chooseAdNetworkToRequest(activity, adRequestParams);
    }

    public final void runWaterfall(Activity activity, @NonNull AdRequestParameters adRequestParams) {
        Logger.logDebugWithTag(false, "WaterfallManager", "runWaterfall() Called.");
        WaterfallModel waterfallModels = getWaterfallFromCache(adRequestParams.getZoneId());
        boolean hasCache = waterfallModels != null;
        // With a cached waterfall, the round starts at once from the cached copy and a refresh is
        // fetched only for later rounds; this round never sees the refreshed copy.
        if (hasCache) {
            fetchWaterfallFromServer(adRequestParams);
            applyWaterfall(activity, adRequestParams, waterfallModels);
        } else {
            // With no cache, the round waits for the server. On success it re-enters runWaterfall,
            // which now finds the copy that onWaterfallResponse stored.
            getWaterfallFromServer(adRequestParams, new WaterfallCallback() {
                @Override
                public void onSuccess() {
                    // If the activity is gone by the time the waterfall arrives, the request fails
                    // instead of starting networks with a dead context.
                    if (!SdkUtils.isContextAlive(activity)) {
                        failRequest(WaterfallManager.this, adRequestParams, "Get Waterfall Takes So Long, and Activity is Dead!");
                    } else
                        startWaterfall(WaterfallManager.this, activity, adRequestParams);
                }

                @Override
                public void onError(String errorMsg) {
                    // The same message is sent as an error event and delivered to the request
                    // callback.
                    SentryManager.getInstance().sendEvent(activity, "No Waterfall in Cache and Waterfall API has Error: " + errorMsg, SentryLevel.ERROR);
                    failRequest(WaterfallManager.this, adRequestParams, "No Waterfall in Cache and Waterfall API has Error: " + errorMsg);
                }

            });
        }
    }

    @NonNull
    public final WaterfallRequestModel buildWaterfallRequest(@NonNull AdRequestParameters abstractAdNetworkRequestParams) {
        String bearing = AuthHeader.getValue();
        AppDataProvider appDataProvider = AppDataProvider.getInstance();
        String devId = appDataProvider.getDeviceId();
        String version = String.valueOf(appDataProvider.getSdkVersion());
        String adId = appDataProvider.getAdvertisingId();
        // getId is called on the app set info without a check, so getAppSetId must return non-null
        // here.
        AppSetIdInfo appset = appDataProvider.getAppSetId();
        String appsetId = appset.getId();
        String scope = String.valueOf(appset.getScope());
        WaterfallRequestModel waterfallRequest = new WaterfallRequestModel(bearing, devId, version, adId, appsetId, scope);
        // Only standard banner requests add a size, which is mapped from their banner type.
        if (abstractAdNetworkRequestParams instanceof StandardBannerAdRequestParameters) {
            String size = BannerSizeMapper.toSizeString(((StandardBannerAdRequestParameters) abstractAdNetworkRequestParams).getBannerType());
            waterfallRequest.setSize(size);
        }
        return waterfallRequest;
    }

    @Nullable
    public final WaterfallModel getWaterfallFromCache(String zoneId) {
        Logger.logDebugWithTag(false, "WaterfallManager", "getWaterfallFromCache() Called.");
        // A parse failure is caught and yields null, and Gson also returns null for a null string.
        // runWaterfall treats either result as no cache.
        try {
            String waterFallModels = PreferenceStore.getInstance().getString(zoneId);
            return new Gson().fromJson(waterFallModels, WaterfallModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeRequestError(String zoneLocalId, AdNetworkError error) {
        ZoneStore.getInstance().addRequestError(zoneLocalId, error);
    }

    public final void setRequestingZoneId(String localId, String zoneId) {
        ZoneStore.getInstance().setRequestingZoneId(localId, zoneId);
    }

    public final void setShowZoneId(String localId, String zoneId) {
        ZoneStore.getInstance().setShowingZoneId(localId, zoneId);
    }

    public final void setShownZoneId(String localId, String zoneId) {
        ZoneStore.getInstance().setShownZoneId(localId, zoneId);
    }

    public final void setReadyZoneId(String localId, String zoneId) {
        ZoneStore.getInstance().setReadyZoneId(localId, zoneId);
    }

    /**
     * Like the other mark methods, callers pass the local id here despite the parameter name,
     * because ZoneStore keeps state per local id.
     */
    public final void markDelivered(String zoneId) {
        setRequestState(zoneId, RequestStateEnum.DELIVERED);
    }

    public final void markInRequest(String zoneId) {
        setRequestState(zoneId, RequestStateEnum.IN_REQUEST);
    }

    public final void markFinished(String zoneLocalId) {
        setRequestState(zoneLocalId, RequestStateEnum.FINISHED);
    }

    public final void markReady(String zoneId) {
        setRequestState(zoneId, RequestStateEnum.IS_READY);
    }

    /**
     * Reports the zone's trackers in the LinkedHashMap's insertion order under the zone's tracking
     * id; the body is the same as reportWaterfallTrackers.
     */
    public final void saveWaterfallTracker(String zoneLocalId) {
        LinkedHashMap<String, ZoneModelTracker> adTrackerModels = ZoneStore.getInstance().getTrackers(zoneLocalId);
        new TrackerReporter().report(getTrackingId(zoneLocalId), adTrackerModels);
    }

    /**
     * The first argument is the local id. This sets IS_READY and records which network zone id is
     * ready for that local id.
     */
    public final void cacheWaterfallZone(String zoneId, String waterfallZoneId) {
        this.markReady(zoneId);
        this.setReadyZoneId(zoneId, waterfallZoneId);
    }

    public void reportWaterfallTrackers(String zoneLocalId) {
        LinkedHashMap<String, ZoneModelTracker> adTrackerModels = ZoneStore.getInstance().getTrackers(zoneLocalId);
        new TrackerReporter().report(getTrackingId(zoneLocalId), adTrackerModels);
    }

    public void request(Activity activity, @NonNull AdRequestParameters adRequestParams) {
        Logger.logDebugWithTag(false, "WaterfallManager", "request() Called.");
        RequestStateEnum requestState = ZoneStore.getInstance().getRequestState(adRequestParams.getZoneLocalId());
        // IS_READY and DELIVERED answer from cache without any network call. IN_REQUEST only logs
        // a warning, so this call gets no callback at all. UNKNOWN, SEND_REQUEST and FINISHED
        // start a new waterfall round.
        switch (requestState) {
            case IS_READY:
            case DELIVERED:
                respondFromCache(adRequestParams);
                break;
            case IN_REQUEST:
                Logger.logWarningWithTag("WaterfallManager", "Previous Request is Still Trying ...");
                break;
            case UNKNOWN:
            case SEND_REQUEST:
            case FINISHED:
                runWaterfall(activity, adRequestParams);
                break;
        }
    }

    public void show(Activity activity, ShowParameter showParameter) {
        Logger.logDebugWithTag(false, "WaterfallManager", "show() Called.");
        // Unlike request, show checks no request state and always starts walking the show list.
        runWaterfallForShowAd(activity, showParameter);
    }

    public void destroyStandardBanner(String localId, ViewGroup viewGroup) {
        Logger.logDebugWithTag(false, "WaterfallManager", "destroyStandardBanner() Called.");
        // Nothing is destroyed when no ready zone is recorded for the local id; the same holds in
        // destroyNativeBanner.
        ZoneModel zoneModel = ZoneStore.getInstance().getReadyZone(localId);
        if (zoneModel != null)
            AdNetworkManager.getInstance().destroyStandardBanner(localId, zoneModel.getName(), viewGroup);
    }

    public void destroyNativeBanner(String localId) {
        Logger.logDebugWithTag(false, "WaterfallManager", "destroyNativeBanner() Called.");
        ZoneModel zoneModel = ZoneStore.getInstance().getReadyZone(localId);
        if (zoneModel != null)
            AdNetworkManager.getInstance().destroyNativeBanner(localId, zoneModel.getName());
    }


    /**
     * Runs on the posted thread and hands the AdMob native response string to the request callback
     * inside an AdMobNativeAdModel.
     */
    public static void respondAdMobNative(AdRequestParameters adRequestParams, String nativeAdResponse) {
        adRequestParams.getAdRequestCallback().response(new AdMobNativeAdModel(adRequestParams.getZoneLocalId(), adRequestParams.getZoneId(), nativeAdResponse));
    }

    /**
     * This and the static methods below it call the matching instance method on the given manager.
     * The anonymous listeners above reach several of them through WaterfallManager.this.
     */
    public static void startShowWaterfall(WaterfallManager waterfallManager, Activity activity, ShowParameter showParameter) {
        waterfallManager.runWaterfallForShowAd(activity, showParameter);
    }

    public static void failRequest(WaterfallManager waterfallManager, AdRequestParameters adRequestParams, String message) {
        waterfallManager.failRequestWithMessage(adRequestParams, message);
    }

    public static void notifyAdOpened(ShowParameter showParameter) {
        // Runs on the posted thread from finishShow. The model carries the local id and the zone
        // id that runWaterfallForShowAd set.
        showParameter.getAdShowListener().onOpened(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    public static void notifyRequestError(AdRequestParameters adRequestParams, String message) {
        adRequestParams.getAdRequestCallback().error(message);
    }

    public static void onWaterfallFailedStatic(WaterfallManager waterfallManager, String reason) {
        waterfallManager.onWaterfallFailed(reason);
    }

    public static void closeShowStatic(WaterfallManager waterfallManager, ShowParameter showParameter) {
        waterfallManager.closeShow(showParameter);
    }

    public static void onWaterfallResponseStatic(WaterfallManager waterfallManager, String zoneId, WaterfallModel waterfallResponse) {
        waterfallManager.onWaterfallResponse(zoneId, waterfallResponse);
    }

    public static void finishShowStatic(WaterfallManager waterfallManager, ShowParameter showParameter, boolean shouldReportTrackers) {
        waterfallManager.finishShow(showParameter, shouldReportTrackers);
    }

    public static void startWaterfall(WaterfallManager waterfallManager, Activity activity, AdRequestParameters adRequestParams) {
        waterfallManager.runWaterfall(activity, adRequestParams);
    }

    public static void notifyNativeAdOpenedStatic(WaterfallManager waterfallManager, ShowParameter showParameter, GeneralNativeAdModel nativeAdModel) {
        waterfallManager.notifyNativeAdOpened(showParameter, nativeAdModel);
    }

    public static void respondFromCacheStatic(WaterfallManager waterfallManager, AdRequestParameters adRequestParams) {
        waterfallManager.respondFromCache(adRequestParams);
    }

    public static void respondAdMobNativeStatic(WaterfallManager waterfallManager, AdRequestParameters adRequestParams, String nativeAdResponse) {
        waterfallManager.respondAdMobNativeWithMessage(adRequestParams, nativeAdResponse);
    }

    public static void storeShowErrorStatic(WaterfallManager waterfallManager, String zoneLocalId, AdNetworkError zoneError) {
        waterfallManager.storeShowError(zoneLocalId, zoneError);
    }

    public static void notifyAdClosed(ShowParameter showParameter) {
        showParameter.getAdShowListener().onClosed(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    public static void notifyAdError(ShowParameter abstractTapsellPlusAdShowParam, String message) {
        abstractTapsellPlusAdShowParam.getAdShowListener().onError(new TapsellPlusErrorModel(abstractTapsellPlusAdShowParam.getZoneLocalId(), abstractTapsellPlusAdShowParam.getZoneId(), message));
    }

    public static void notifyRewardedShowStatic(WaterfallManager waterfallManager, ShowParameter showParameter) {
        waterfallManager.notifyRewardedShow(showParameter);
    }

    public static void setShownZoneIdStatic(WaterfallManager waterfallManager, String localId, String zoneId) {
        waterfallManager.setShownZoneId(localId, zoneId);
    }

    public static void notifyRewarded(ShowParameter showParameter) {
        showParameter.getAdShowListener().onRewarded(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect the manager's error
     * tracking.
     */
    public static Map getNetworkErrors(WaterfallManager waterfallManager) {
        return waterfallManager.networkErrorsByZone;
    }

}

/*
 * Base for per-network ad handling, keeping per local zone id a loader in adLoaders and a loaded
 * response in readyAds. requestAd passes the canRequestAd gate, prepares a loader through the
 * type-specific hook if the zone has none, then asks that loader for an ad. Loader responses and
 * errors are posted through MainHandler, where saveAd stores the response before the caller is
 * notified. showAd uses the same gate and preparation, then shows the stored response and hands
 * show parameters to the loader. clearAd and the destroy methods drop both entries for a zone.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;

public class AdNetworkImp {
    /**
     * Loaded response per local zone id; filled by saveAd and saveAdWithCallback and read when
     * showing.
     */
    public final HashMap<String, AdResponse> readyAds = new HashMap<>();
    /**
     * Loader per local zone id, added through putAdLoader and removed by clearAd; a request for a
     * zone without one ends in a not-initialized error.
     */
    public final HashMap<String, BaseAdNetwork> adLoaders = new HashMap<>();


    /**
     * Consent adapter looked up from GdprConsentManager in setAdNetwork; it stays null until that
     * runs.
     */
    public GdprManager<?> networkAdapter;
    public AdNetworkEnum adNetwork;

    public GdprManager<?> getNetworkAdapter() {
        return networkAdapter;
    }

    /**
     * Empty in this base; prepareAd dispatches here by ad type, so nothing is registered for the
     * zone unless an override does it.
     */
    public void prepareInterstitial(String zoneLocalId) {
    }

    public void prepareNativeBanner(String zoneLocalId) {
    }

    public void prepareNativeVideo(String zoneLocalId) {
    }

    public void prepareRewardedVideo(String zoneLocalId) {
    }

    public void prepareStandardBanner(String zoneLocalId) {
    }

    public final void removeAdLoader(String zoneLocalId) {
        if (adLoaders != null) {
            adLoaders.remove(zoneLocalId);
        }
    }

    public final void removeReadyAd(String zoneLocalId) {
        if (readyAds != null) {
            readyAds.remove(zoneLocalId);
        }
    }

    public AdNetworkEnum getAdNetwork() {
        return adNetwork;
    }


    /**
     * Calls the listener on the calling thread, then reports the same message to SentryReporter
     * under the PLUS_SHOW_ERROR tag.
     */
    public final void notifyShowError(final Activity activity, final AdNetworkEnum adNetwork, final String zoneId,
                                      @NonNull final AdShowListener adShowListener, final String msg) {
        adShowListener.onError(new AdNetworkError(zoneId, adNetwork, msg));
        SentryReporter.reportError(activity, msg, "PLUS_SHOW_ERROR");
    }

    public void requestAd(final Activity activity, final AdRequestParameters adRequestParameters, final ZoneModel zoneConf, final AdRequestListener adRequestListener) {
        Logger.logDebugWithTag(false, "AdNetworkImp", "requestAd() Called.");
        // With the base canRequestAd, which returns false, every request takes the unsupported
        // branch.
        if (canRequestAd(activity, adRequestParameters, adRequestListener)) {
            // Example: a first REWARDED_VIDEO request for zone z1 finds no loader and calls
            // prepareRewardedVideo(z1); if that registers none, requestAdFromAdNetwork posts the
            // not-initialized error.
            if (getAdLoader(adRequestParameters.getZoneLocalId()) == null) {
                prepareAd(adRequestParameters.getAdType(), adRequestParameters.getZoneLocalId());
            }
            // Built from the zone configuration, so the loader works with the network's zone id
            // rather than the local one.
            GeneralAdRequestParams requestParams = adRequestParameters.createGeneralAdRequestParams(activity,
                    zoneConf.getZoneId(), adRequestParameters.getAdType(), adRequestListener, zoneConf.getExtraParams());
            requestAdFromAdNetwork(adRequestParameters.getZoneLocalId(), requestParams);
        } else {
            // The error goes through MainHandler rather than being delivered directly here.
            MainHandler.post(() -> notifyUnsupportedAppZone(adRequestListener, zoneConf));
        }
    }

    private void notifyUnsupportedAppZone(AdRequestListener adRequestListener, ZoneModel zoneConf) {
        adRequestListener.onError(new AdNetworkError(zoneConf.getZoneId(), getAdNetwork(),
                "This App Is Not Supported by " + getAdNetwork()));
    }

    private void notifyUnsupportedApp(AdShowListener adShowListener, String zoneId) {
        adShowListener.onError(new AdNetworkError(zoneId, getAdNetwork(),
                "This App Is Not Supported by " + getAdNetwork()));
    }

    public void showAd(final Activity activity, final ShowParameter showParameter, final String zoneId,
                        final AdTypeEnum adType, final AdShowListener adShowListener) {
        Logger.logDebugWithTag(false, "AdNetworkImp", "showAd() Called.");
        // Same gate as requestAd; the base canShowAd returns false, so showing reports the app as
        // unsupported.
        if (canShowAd(activity, showParameter)) {
            // Preparing here registers no response, so without an earlier saved ad the show still
            // ends in "Ad is not ready".
            if (getAdLoader(showParameter.getZoneLocalId()) == null) {
                prepareAd(showParameter.getAdType(), showParameter.getZoneLocalId());
            }
            showAdFromAdNetwork(activity, showParameter, zoneId, adType, adShowListener);
        } else {
            MainHandler.post(() -> notifyUnsupportedApp(adShowListener, zoneId));
        }
    }

    /**
     * GdprConsentManager is told about the network before its adapter is fetched; error messages
     * and getAdNetwork read the enum stored here.
     */
    public void setAdNetwork(AdNetworkEnum adNetwork) {
        this.adNetwork = adNetwork;
        GdprConsentManager.getInstance().updateNetwork(adNetwork);
        networkAdapter =  GdprConsentManager.getInstance().getAdNetwork(adNetwork);
    }

    /**
     * Ad types other than these five fall through with nothing prepared.
     */
    public void prepareAd(AdTypeEnum adType, String zoneLocalId) {
        switch (adType) {
            case REWARDED_VIDEO:
                prepareRewardedVideo(zoneLocalId);
                break;
            case INTERSTITIAL:
                prepareInterstitial(zoneLocalId);
                break;
            case STANDARD_BANNER:
                prepareStandardBanner(zoneLocalId);
                break;
            case NATIVE_BANNER:
                prepareNativeBanner(zoneLocalId);
                break;
            case NATIVE_VIDEO:
                prepareNativeVideo(zoneLocalId);
                break;
        }
    }

    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters, AdRequestListener adRequestListener) {
        return false;
    }

    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        return false;
    }

    /**
     * The loader is cast to CustomNetworkBase, so a zone holding another loader type throws
     * ClassCastException; the response passed may be null if none was saved.
     */
    public void destroyNativeAd(String zoneLocalId) {
        if (getAdLoader(zoneLocalId) != null) {
            AdResponse adNetworkResponse = readyAds.get(zoneLocalId);
            ((CustomNetworkBase) getAdLoader(zoneLocalId)).destroyAd(adNetworkResponse);
            clearAd(zoneLocalId);
        }
    }

    /**
     * Replaces any loader already stored for the zone.
     */
    public void putAdLoader(String zoneLocalId, BaseAdNetwork adLoader) {
        if (adLoaders != null) {
            adLoaders.put(zoneLocalId, adLoader);
        }
    }

    public HashMap<String, AdResponse> getReadyAds() {
        return readyAds;
    }

    public void destroyStandardBanner(String zoneLocalId, ViewGroup parent) {
        if (getAdLoader(zoneLocalId) != null) {
            // The loader must be a BaseBannerAdNetwork. After the banner is destroyed, the zone's
            // entries are cleared.
            AdResponse adNetworkResponse = readyAds.get(zoneLocalId);
            ((BaseBannerAdNetwork) getAdLoader(zoneLocalId)).destroyAd(adNetworkResponse, parent);
            clearAd(zoneLocalId);
        }
    }

    /**
     * Each loader callback is posted through MainHandler before it stores the response or reaches
     * the caller.
     */
    public final void requestAdFromAdNetwork(final String zoneLocalId, final GeneralAdRequestParams requestParams) {
        Logger.logDebugWithTag(false, "AdNetworkImp", "requestAdFromAdNetwork() Called! " + adNetwork);
        BaseAdNetwork baseAdNetwork = getAdLoader(zoneLocalId);
        if (baseAdNetwork != null) {
            baseAdNetwork.requestAd(requestParams, new AdRequestCallback() {
                @Override
                public void onResponse(AdResponse adNetworkResponse) {
                    MainHandler.post(() -> handleResponse(zoneLocalId, requestParams, adNetworkResponse));
                }

                private void handleResponse(String zoneLocalId, GeneralAdRequestParams requestParams, AdResponse adNetworkResponse) {
                    saveAd(zoneLocalId, requestParams.getAdNetworkZoneId(), adNetworkResponse, requestParams.getAdNetworksCallback());
                }

                @Override
                public void onError(AdNetworkError adNetworkError) {
                    MainHandler.post(() -> notifyError(requestParams, adNetworkError));
                }

                public void notifyError(GeneralAdRequestParams requestParams, AdNetworkError adNetworkError) {
                    requestParams.getAdNetworksCallback().onError(adNetworkError);
                }

                @Override
                public void onResponseWithCallback(AdResponse adNetworkResponse) {
                    // Stores the response just as onResponse does, but the caller is told through
                    // onAdMobNativeResponse instead.
                    MainHandler.post(() -> handleResponseWithCallback(zoneLocalId, requestParams, adNetworkResponse));
                }

                private void handleResponseWithCallback(String zoneLocalId, GeneralAdRequestParams requestParams, AdResponse adNetworkResponse) {
                    saveAdWithCallback(zoneLocalId, requestParams.getAdNetworkZoneId(), adNetworkResponse, requestParams.getAdNetworksCallback());
                }
            });
        } else {
            MainHandler.post(() -> notifyAdTypeNotInitialized(requestParams));
        }
    }

    private void notifyAdTypeNotInitialized(GeneralAdRequestParams requestParams) {
        requestParams.getAdNetworksCallback().onError(new AdNetworkError(requestParams.getAdNetworkZoneId(),
                adNetwork, "This Ad Type Is Not Initialized In This AdNetwork!"));
    }

    /**
     * Stores first and then notifies, so a caller that shows from inside onResponse finds the ad;
     * a later response for the same zone overwrites this one.
     */
    public final void saveAd(String zoneLocalId, String zoneId, AdResponse adNetworkResponse, AdRequestListener adNetworksCallback) {
        readyAds.put(zoneLocalId, adNetworkResponse);
        adNetworksCallback.onResponse(adNetwork, zoneId, zoneLocalId);
    }

    public final void saveAdWithCallback(String zoneLocalId, String zoneId, AdResponse adNetworkResponse, AdRequestListener adNetworksCallback) {
        readyAds.put(zoneLocalId, adNetworkResponse);
        adNetworksCallback.onAdMobNativeResponse(adNetwork, zoneId, zoneLocalId);
    }

    public void showAdFromAdNetwork(final Activity activity, final ShowParameter showParameter, final String zoneId,
                                     final AdTypeEnum adType, final AdShowListener adNetworksShowCallback) {
        Logger.logDebugWithTag(false, "AdNetworkImp", "showAdFromAdNetwork() Called.");
        // A response stays in readyAds after showing. It is removed only by clearAd,
        // destroyNativeAd or destroyStandardBanner.
        AdResponse adNetworkResponse = readyAds.get(showParameter.getZoneLocalId());
        if (adNetworkResponse != null) {
            adNetworkResponse.show(activity);
            // show(activity) has already run on the response by this point; the loader then gets
            // show parameters built around that same response.
            BaseAdNetwork baseAdNetwork = getAdLoader(showParameter.getZoneLocalId());
            if (baseAdNetwork != null) {
                AdNetworkShowParams adNetworkShowParams = showParameter.createAdNetworkShowParams(activity, adNetworkResponse,
                        zoneId, adType, adNetworksShowCallback);
                baseAdNetwork.showAd(adNetworkShowParams);
            } else {
                notifyShowError(activity, getAdNetwork(), zoneId, adNetworksShowCallback,
                        "This Ad Type Is Not Initialized In This AdNetwork!");
            }
        } else {
            // Show errors are delivered directly here, not posted through MainHandler as request
            // errors are.
            notifyShowError(activity, getAdNetwork(), zoneId, adNetworksShowCallback, "Ad is not ready");
        }
    }

    /**
     * Drops both the loader and the ready response, so the next request for the zone prepares a
     * fresh loader.
     */
    public void clearAd(String zoneLocalId) {
        removeAdLoader(zoneLocalId);
        removeReadyAd(zoneLocalId);
    }

    /**
     * Null when no loader is registered for the zone.
     */
    public BaseAdNetwork getAdLoader(String zoneLocalId) {
        if (adLoaders != null) {
            return adLoaders.get(zoneLocalId);
        }
        return null;
    }
}

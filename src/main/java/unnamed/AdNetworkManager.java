/*
 * Keeps one adapter per ad network name in a map and routes request, show, clear and destroy calls
 * to the adapter registered for that network. Adapters are created on first registration by
 * createAdNetwork, which also copies the model's ids into the shared AdNetworksInfo held by
 * AppDataProvider. When a request or show names a network that was never registered, the listener
 * gets an AdNetworkError posted through MainHandler instead of a direct call. Clear and destroy
 * calls for unregistered networks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkModel;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;

public class AdNetworkManager {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    public static final AdNetworkManager instance = new AdNetworkManager();

    public static AdNetworkManager getInstance() {
        return instance;
    }

    /**
     * Keyed by network name. This class only adds entries, through initAdNetwork.
     */
    public final HashMap<AdNetworkEnum, AdNetworkImp> adNetworks = new HashMap<>();


    /**
     * Returns null for a name that was never registered; every caller in this class checks for
     * that.
     */
    public AdNetworkImp getAdNetwork(AdNetworkEnum name) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "getAdNetwork");

        return adNetworks.get(name);
    }

    public void requestAd(
            Application application,
            final Activity activity,
            AdRequestParameters params,
            ZoneModel zone,
            final AdRequestListener listener
    ) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "request ad");

        // The zone's name selects the network, so that network must have been registered first.
        AdNetworkImp adNetwork = getAdNetwork(zone.getName());

        if (adNetwork == null) {
            // The not-initialized error goes through MainHandler.post instead of reaching
            // the listener inside this call.
            MainHandler.post(() -> {
                reportNotInitialized(listener, zone);
            });
        } else {
            adNetwork.requestAd(activity, params, zone, listener);
        }
    }

    /**
     * Unlike the show path, this error goes only to the listener and is not passed to
     * SentryReporter.
     */
    public static void reportNotInitialized(AdRequestListener listener, ZoneModel zone) {
        listener.onError(new AdNetworkError(zone.getZoneId(), zone.getName(), "Ad Networks Not initialized!"));
    }

    /**
     * The network is chosen by the explicit name argument, not from a zone, so name and zoneId
     * must belong together. The adapter receives zoneId and adType unchanged.
     */
    public void showAd(Application application,
                       final AdNetworkEnum name,
                       final Activity activity,
                       ShowParameter params,
                       String zoneId,
                       AdTypeEnum adType,
                       final AdShowListener listener) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "show ad");

        AdNetworkImp adNetwork = getAdNetwork(name);
        if (adNetwork == null) {
            // As with requests, the error is posted through MainHandler rather than delivered
            // within this call.
            MainHandler.post(() -> {
                deliverNotInitializedError(name, zoneId, listener);
            });
        } else {
            adNetwork.showAd(activity, params, zoneId, adType, listener);
        }
    }

    /**
     * Wraps deliverError with the fixed not-initialized message, so this failure is also reported.
     */
    private void deliverNotInitializedError(AdNetworkEnum name, String zoneId, final AdShowListener listener) {
        deliverError(name, zoneId, listener, "Ad Networks Not initialized!");
    }

    /**
     * The listener hears the error first; then SentryReporter.reportError gets the message with
     * the fixed PLUS_SHOW_ERROR type and a null first argument.
     */
    public final void deliverError(AdNetworkEnum adNetworkName, String zoneId, final AdShowListener listener, String msg) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "deliver error " + msg);
        AdNetworkError error = new AdNetworkError(zoneId, adNetworkName, msg);
        listener.onError(error);
        SentryReporter.reportError(null, msg, "PLUS_SHOW_ERROR");
    }

    /**
     * For every known network, the model's params are written into AppDataProvider's
     * AdNetworksInfo before the adapter is built. The default case builds a Tapsell adapter
     * and stores no ids.
     */
    public final AdNetworkImp createAdNetwork(Context context, AdNetworkEnum name, AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "getAdNetworkClassByName " + name);
        // Every listed case pairs one init method with one adapter class. An enum value without a
        // case falls to the default and yields a Tapsell adapter with no ids stored.
        switch (name) {
            case FACEBOOK:
                initFacebook(model);
                return new FacebookAdNetwork(context);
            case TAPSELL:
                initTapsell(model);
                return new TapsellAdNetwork(context);
            case AD_MOB:
                initAdMob(model);
                return new AdMobAdapter(context);
            case APPLOVIN:
                initAppLovin(model);
                return new AppLovinAdNetwork(context);
            case CHARTBOOST:
                initChartBoost(model);
                return new ChartboostAdNetwork(context);
            case MINTEGRAL:
                initMintegral(model);
                return new MintegralAdNetwork(context);
            case VUNGLE:
                initVungle(model);
                return new VungleAdNetwork(context);
            case AD_COLONY:
                initAdColony(model);
                // The only adapter here built without the context.
                return new AdColonyAdNetwork();
            case UNITY_ADS:
                initUnity(model);
                return new UnityAdsAdNetwork(context);
            default:
                return new TapsellAdNetwork(context);
        }
    }

    /**
     * Each init method below writes only its own fields of the AdNetworksInfo object shared
     * through AppDataProvider, overwriting any earlier value. The model must have non-null params.
     */
    public final void initAdColony(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init adColony");
        AppDataProvider adLayer = AppDataProvider.getInstance();
        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;
        adNetworksInfo.adColonyId = model.getParams().getId();
    }

    public final void initUnity(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init unity");
        AppDataProvider adLayer = AppDataProvider.getInstance();
        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;
        adNetworksInfo.unityAdId = model.getParams().getId();
    }

    public final void initVungle(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init vungle");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.vungleId = model.getParams().getId();
    }

    public final void initMintegral(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init mintegral");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.mintegralId = model.getParams().getId();
        // This network stores two values, the id and the key.
        adNetworksInfo.mintegralKey = model.getParams().getKey();
    }

    public final void initTapsell(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init tapsell");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.tapsellId = model.getParams().getId();
    }

    public final void initChartBoost(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init chartBoost");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.chartBoostId = model.getParams().getId();
        // Stores the id and the signature; initMintegral is the only other init here that reads
        // two values.
        adNetworksInfo.chartBoostSig = model.getParams().getSignature();
    }

    public final void initAppLovin(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init applovin");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.appLovinId = model.getParams().getId();
    }

    public final void initFacebook(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init facebook");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.facebookId = model.getParams().getId();
    }

    public final void initAdMob(AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "init adMob");

        AppDataProvider adLayer = AppDataProvider.getInstance();

        AdNetworksInfo adNetworksInfo = adLayer.adNetworksInfo;

        adNetworksInfo.adMobId = model.getParams().getId();
    }

    /**
     * The first registration for a name wins: a later model for the same name neither rebuilds the
     * adapter nor updates its ids. Example: TAPSELL is registered in the AdNetworkInitializer
     * constructor and again from a config list, and it keeps the first adapter.
     */
    public void initAdNetwork(Context context, AdNetworkEnum name, AdNetworkModel model) {
        Logger.logDebugWithTag(false, "AdNetworkManager", "initAdNetwork");

        if (!adNetworks.containsKey(name)) {
            Logger.logDebugWithTag(false, "AdNetworkManager", "adNetwork " + name.name() + " added to HashMap");

            adNetworks.put(name, createAdNetwork(context, name, model));
        }

    }

    /**
     * A name with no registered adapter makes this and the next two methods silent no-ops.
     */
    public void destroyNativeBanner(String zoneId, AdNetworkEnum name) {
        AdNetworkImp adNetworkImp = getAdNetwork(name);
        if (adNetworkImp != null)
            adNetworkImp.destroyNativeAd(zoneId);
    }

    public void clearAd(String zoneId, AdNetworkEnum name) {
        AdNetworkImp adNetworkImp = getAdNetwork(name);
        if (adNetworkImp != null)
            adNetworkImp.clearAd(zoneId);
    }

    public void destroyStandardBanner(String zoneId, AdNetworkEnum name, ViewGroup adContainer) {
        AdNetworkImp adNetworkImp = getAdNetwork(name);
        if (adNetworkImp != null)
            adNetworkImp.destroyStandardBanner(zoneId, adContainer);
    }
}

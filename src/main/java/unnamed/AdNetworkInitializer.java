/*
 * Builds the ad network adapters once per process from a configuration list, using a cached copy
 * when one exists and then fetching a fresh one. The constructor registers the TAPSELL entry,
 * initializes every network in the cached list, and starts the request. The response is saved to
 * the cache and sets the user id; its networks are initialized only when no cached list was
 * loaded. Registration goes through AdNetworkManager, which skips names it already holds, so
 * repeated calls for one network do not replace its adapter.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkListModel;
import ir.tapsell.plus.model.AdNetworkModel;
import ir.tapsell.plus.model.AdNetworkParamsModel;
import ir.tapsell.plus.model.DefaultErrorModel;

import okhttp3.Call;

public class AdNetworkInitializer {

    public static AdNetworkInitializer instance;
    public final Context context;
    public AdNetworkListModel cachedConfig;

    /**
     * The cache is read before the fetch starts, so cachedConfig is already decided when
     * handleConfig later checks it.
     */
    public AdNetworkInitializer(Context context, String apiKey) {
        this.context = context;

        initTapsell(apiKey);

        loadConfigFromCache(apiKey);
        fetchAdNetworkConfig(apiKey);
    }

    /**
     * The first check is unsynchronized; createInstance repeats it under the class lock, so two
     * racing first calls still build one instance. Later calls ignore their arguments.
     */
    public static AdNetworkInitializer getInstance(Context context, String apiKey) {
        if (instance == null) {
            createInstance(context, apiKey);
        }
        return instance;
    }

    synchronized public static void createInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new AdNetworkInitializer(context, apiKey);
        }
    }

    /**
     * Serialization and storage failures are swallowed, leaving the cache without this response.
     */
    public final void saveConfigToCache(AdNetworkListModel response) {
        try {
            String listJson = new Gson().toJson(response);
            PreferenceStore.getInstance().putString("PREF_AD_NETWORK_CONFIG", listJson);
        } catch (Exception ignore) {
        }
    }

    public final void initNetworks(AdNetworkListModel response, String apiKey) {
        Logger.logDebugWithTag(false, "InitAdNetworks", "on ad network response " + response.getAdNets().size());
        initTapsell(apiKey);
        for (AdNetworkModel adNet : response.getAdNets()) {
            AdNetworkManager.getInstance().initAdNetwork(context, adNet.getAdNetwork(), adNet);
        }
    }

    public final void initTapsell(String apiKey) {
        Logger.logDebugWithTag(false, "InitAdNetworks", "initTapsell");
        AdNetworkModel adNetworkModel = new AdNetworkModel(AdNetworkEnum.TAPSELL, new AdNetworkParamsModel(apiKey, ""));
        AdNetworkManager.getInstance().initAdNetwork(context, AdNetworkEnum.TAPSELL, adNetworkModel);
    }

    public static void onConfigResponse(AdNetworkInitializer adNetworkInitializer, AdNetworkListModel response, String apiKey) {
        adNetworkInitializer.handleConfig(response, apiKey);
    }

    /**
     * Example: with a cached list loaded at startup, a fresh response that adds a network is saved
     * but not initialized now; it takes effect when the cache is next loaded.
     */
    public final void handleConfig(AdNetworkListModel response, String apiKey) {
        if (response.isDebugMode())
            Logger.setLogLevel(Log.DEBUG);
        saveConfigToCache(response);
        AppDataProvider.getInstance().setUserId(response.getUserId());
        if (cachedConfig == null) {
            initNetworks(response, apiKey);
        }
    }

    public final void loadConfigFromCache(String apiKey) {
        Logger.logDebugWithTag(false, "InitAdNetworks", "load from cache");
        String listJsonStr = PreferenceStore.getInstance().getString("PREF_AD_NETWORK_CONFIG");
        try {
            // Gson returns null for a null string, and parse errors are swallowed, so cachedConfig
            // stays null when nothing usable is stored.
            cachedConfig = new Gson().fromJson(listJsonStr, AdNetworkListModel.class);
        } catch (Exception ignore) {
        }
        if (cachedConfig != null) {
            initNetworks(cachedConfig, apiKey);
        }
    }

    public final void fetchAdNetworkConfig(String apiKey) {
        Logger.logDebugWithTag(false, "InitAdNetworks", "get ad networks");
        SentryReporter.requestAdNetworks(apiKey,
                new JsonResponseHandler<AdNetworkListModel, DefaultErrorModel>() {
                    // Transport and server failures are ignored; whatever was initialized from the
                    // cache stays in use.
                    @Override
                    public void onException(Call call,
                                            Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(Call call,
                                          AdNetworkListModel response) {
                        onConfigResponse(AdNetworkInitializer.this, response, apiKey);
                    }

                    @Override
                    public void onError(Call call,
                                        DefaultErrorModel errorResponse) {

                    }
                });
    }
}

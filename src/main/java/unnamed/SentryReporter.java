/*
 * postEvent sends a serialized report event on this class's own OkHttpClient. Every other method
 * either builds a request relative to NetworkClient's Retrofit base URL or takes the request from
 * a SuggestionApi call. Those requests run on Retrofit's call factory. All calls are asynchronous
 * through enqueue, and the responses handled in this class are closed without being read.
 */
package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.Context;

import ir.tapsell.plus.model.AdNetworkListModel;
import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts report events as JSON, written under their FieldAlias names. The system property
 * tapsell.sentryUrl, when set, replaces the report URL (runs and tests on this machine).
 * The ad server calls go through NetworkClient's SuggestionApi and its client; the handler parses
 * the reply. The mediation calls (network list, zone waterfall, error and tracker reports) are built
 * on NetworkClient's base URL.
 */
public class SentryReporter {
    /**
     * Names each serialized field after its FieldAlias annotation when it has one; for example, a
     * field annotated with FieldAlias value "x" is written as x. Other fields keep their Java
     * name.
     */
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            FieldAlias alias = field.getAnnotation(FieldAlias.class);
            return alias != null ? alias.value() : field.getName();
        }
    }).create();
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * auth is sent unchanged as the X-Sentry-Auth header, and the body is the whole event
     * serialized with GSON.
     */
    public static void postEvent(SentryEvent event, String url, String auth) {
        Request request = new Request.Builder()
                .url(System.getProperty("tapsell.sentryUrl", url))
                .header("X-Sentry-Auth", auth)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(event)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.logThrowable("Sentry report failed: " + e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases the connection. The status is not checked, so a
                // non-2xx answer is not logged.
                response.close();
            }
        });
    }

    public static void getLocationEuropean(JsonResponseHandler<?, ?> handler) {
        enqueue(NetworkClient.createService(SuggestionApi.class).fetchEuropeanLocation(), handler);
    }

    public static void getDirectSuggestions(Context context, String adType, String zoneId,
                                            RequestAdSuggestionJsonParams options, JsonResponseHandler<?, ?> handler) {
        // zoneHeaders returns a new mutable map on each call, so adding ad-type here does not
        // affect other calls.
        Map<String, String> headers = zoneHeaders(zoneId);
        headers.put("ad-type", adType);
        enqueue(NetworkClient.createService(SuggestionApi.class).fetchDirectSuggestions(
                headers, SdkPlatformEnum.ANDROID.name(), options), handler);
    }

    public static void getNativeBannerSuggestions(Context context, String zoneId,
                                                  RequestAdSuggestionJsonParams options, JsonResponseHandler<?, ?> handler) {
        enqueue(NetworkClient.createService(SuggestionApi.class).fetchNativeBannerSuggestions(
                zoneHeaders(zoneId), SdkPlatformEnum.ANDROID.name(), options), handler);
    }

    static Map<String, String> zoneHeaders(String zoneId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("zone-id", zoneId);
        return headers;
    }

    /**
     * Sends the service call's request on NetworkClient's client, so the handler gets the raw reply.
     */
    static void enqueue(retrofit2.Call<?> call, Callback handler) {
        NetworkClient.getRetrofit().callFactory().newCall(call.request()).enqueue(handler);
    }

    public static void reportError(Context context, String message, String errorType) {
        // Uses a default Gson rather than GSON, so FieldAlias names do not apply to this body. A
        // null appId means no app-id header is sent.
        post("plus/error-report", new Gson().toJson(SdkUtils.createErrorReport(context, message, errorType)), null, LOG_FAILURE);
    }

    public static void requestAdNetworks(String appKey, JsonResponseHandler<AdNetworkListModel, DefaultErrorModel> handler) {
        // A GET request carrying the app key as the app-key header.
        enqueue(new Request.Builder().url(NetworkClient.getRetrofit().baseUrl().resolve("plus/ad-networks"))
                .header("app-key", appKey).get().build(), handler);
    }

    public static void requestWaterfall(String appId, String zoneId, WaterfallRequestModel body,
                                        JsonResponseHandler<WaterfallModel, DefaultErrorModel> handler) {
        // The zone id becomes a path segment; for example, zone 42 posts to
        // plus/zones/42/waterfall, and appId is sent as app-id.
        post("plus/zones/" + zoneId + "/waterfall", new Gson().toJson(body), appId, handler);
    }

    public static void reportWaterfall(String requestId, Object items) {
        // Fire-and-forget: the result goes to LOG_FAILURE, which logs only transport failures.
        post("plus/waterfall/" + requestId + "/report", new Gson().toJson(items), null, LOG_FAILURE);
    }

    /**
     * Shared callback for reports that no caller waits on: a transport failure is logged at debug
     * level, and any response is closed unread.
     */
    private static final Callback LOG_FAILURE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Logger.logDebugWithTag(false, "SentryReporter", "report failed: " + e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    private static void post(String path, String json, String appId, Callback callback) {
        // resolve treats path as relative. Against a base path /v1/, plus/x gives /v1/plus/x, but
        // a base path /v1 without a trailing slash gives /plus/x.
        Request.Builder builder = new Request.Builder().url(NetworkClient.getRetrofit().baseUrl().resolve(path))
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        // The app-id header is added only for a non-null appId; the error and waterfall reports
        // pass null.
        if (appId != null) builder.header("app-id", appId);
        enqueue(builder.build(), callback);
    }

    /**
     * Uses Retrofit's call factory, so these requests share NetworkClient's client configuration
     * rather than this class's own client.
     */
    private static void enqueue(Request request, Callback callback) {
        NetworkClient.getRetrofit().callFactory().newCall(request).enqueue(callback);
    }
}

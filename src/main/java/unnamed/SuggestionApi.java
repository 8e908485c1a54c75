/*
 * Declares the Retrofit endpoints served from NetworkClient's shared base URL. They cover tokens,
 * location, ad suggestion fetches, suggestion status and user-data uploads, SDK config and error
 * logs. Relative paths resolve against that base URL, while fetchFromUrl and sendSentryEvent take
 * a complete URL through @Url. Endpoints typed Call<Void> discard any response body.
 */
package unnamed;

import ir.tapsell.sdk.models.requestModels.ApplicationsState;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;
import ir.tapsell.sdk.models.requestModels.UpdateSuggestionJsonParams;
import ir.tapsell.sdk.models.responseModels.LocationEuropean;
import ir.tapsell.sdk.models.responseModels.SdkConfigurationResponseModel;
import ir.tapsell.sdk.models.responseModels.TokenModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeVideoResponseModel;
import ir.tapsell.sdk.sentry.model.SentryEventPayload;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SuggestionApi {

    @GET
    Call<Void> fetchFromUrl(@Url() String url);

    /**
     * The key travels as the developer-key header; a 401 reply goes through the client's
     * authenticator.
     */
    @GET("token/")
    Call<TokenModel> fetchToken(@Header("developer-key") String key);

    @GET("location/european")
    Call<LocationEuropean> fetchEuropeanLocation();

    @POST("native/banner")
    Call<SuggestionListNativeBannerResponseModel> fetchNativeBannerSuggestions(
            @HeaderMap Map<String, String> headers,
            @Header("sdk-platform") String sdkPlatform,
            @Body RequestAdSuggestionJsonParams jsonParams);

    /**
     * The id replaces {suggestionsId} URL-encoded, so a slash in it is escaped rather than adding
     * a path segment.
     */
    @POST("suggestions/{suggestionsId}/status/")
    Call<Void> updateSuggestionStatus(@Path("suggestionsId") String suggestionsId,
                                         @HeaderMap Map<String, String> headers,
                                         @Body UpdateSuggestionJsonParams jsonParams);

    @POST("user-data/up-v2")
    Call<Void> updateInventory(@HeaderMap Map<String, String> headers,
                                  @Body IabInventoryModel inventory);

    @POST("user-data")
    Call<Void> updateUserData(@HeaderMap Map<String, String> headers,
                                 @Body ApplicationsState allApplicationEventSourceData);

    @POST("native/video")
    Call<SuggestionListNativeVideoResponseModel> fetchNativeVideoSuggestions(
            @HeaderMap Map<String, String> headers,
            @Body RequestAdSuggestionJsonParams jsonParams
    );

    /**
     * The key is sent as the secretKey query parameter, not as a header.
     */
    @GET("sdks/config")
    Call<SdkConfigurationResponseModel> fetchSdkConfig(@Query("secretKey") String secretKey);

    @POST("sdk-error-log/")
    Call<Void> sendErrorLog(@Body SdkErrorLogModel errorLog);

    @POST("suggestions/")
    Call<SuggestionListDirectResponseModel> fetchDirectSuggestions(
            @HeaderMap Map<String, String> headers,
            @Header("sdk-platform") String sdkPlatform,
            @Body RequestAdSuggestionJsonParams jsonParams);

    /**
     * Posts to a caller-supplied URL with the given X-Sentry-Auth header, bypassing the base URL.
     */
    @POST
    Call<Void> sendSentryEvent(
            @Url String url,
            @Header("X-Sentry-Auth") String sentryAuth,
            @Body SentryEventPayload eventPayload
    );

}

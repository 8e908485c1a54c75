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

/**
 * Paths are relative to the base URL that NetworkClient builds. fetchFromUrl and sendSentryEvent
 * take a full URL instead.
 */
public interface SuggestionApi {

    /**
     * There is no path on this method; the whole request URL comes from url.
     */
    @HttpGet
    ApiCall<Void> fetchFromUrl(@TargetUrl() String url);

    /**
     * The key is sent in the "developer-key" header, not in the URL.
     */
    @HttpGet("token/")
    ApiCall<TokenModel> fetchToken(@HeaderValue("developer-key") String key);

    @HttpGet("location/european")
    ApiCall<LocationEuropean> fetchEuropeanLocation();

    /**
     * The "sdk-platform" header is added on top of the caller's header map.
     */
    @HttpPost("native/banner")
    ApiCall<SuggestionListNativeBannerResponseModel> fetchNativeBannerSuggestions(
            @HeaderValues Map<String, String> headers,
            @HeaderValue("sdk-platform") String sdkPlatform,
            @JsonBody RequestAdSuggestionJsonParams jsonParams);

    /**
     * suggestionsId fills the {suggestionsId} path segment and must not contain unescaped slashes.
     */
    @HttpPost("suggestions/{suggestionsId}/status/")
    ApiCall<Void> updateSuggestionStatus(@PathParam("suggestionsId") String suggestionsId,
                                         @HeaderValues Map<String, String> headers,
                                         @JsonBody UpdateSuggestionJsonParams jsonParams);

    @HttpPost("user-data/up-v2")
    ApiCall<Void> updateInventory(@HeaderValues Map<String, String> headers,
                                  @JsonBody IabInventoryModel inventory);

    @HttpPost("user-data")
    ApiCall<Void> updateUserData(@HeaderValues Map<String, String> headers,
                                 @JsonBody ApplicationsState allApplicationEventSourceData);

    @HttpPost("native/video")
    ApiCall<SuggestionListNativeVideoResponseModel> fetchNativeVideoSuggestions(
            @HeaderValues Map<String, String> headers,
            @JsonBody RequestAdSuggestionJsonParams jsonParams
    );

    /**
     * The secret key is sent as a query parameter, so it appears in the request URL.
     */
    @HttpGet("sdks/config")
    ApiCall<SdkConfigurationResponseModel> fetchSdkConfig(@QueryParam("secretKey") String secretKey);

    @HttpPost("sdk-error-log/")
    ApiCall<Void> sendErrorLog(@JsonBody SdkErrorLogModel errorLog);

    @HttpPost("suggestions/")
    ApiCall<SuggestionListDirectResponseModel> fetchDirectSuggestions(
            @HeaderValues Map<String, String> headers,
            @HeaderValue("sdk-platform") String sdkPlatform,
            @JsonBody RequestAdSuggestionJsonParams jsonParams);

    /**
     * Posts to the given full URL with an "X-Sentry-Auth" header in place of the service headers.
     */
    @HttpPost
    ApiCall<Void> sendSentryEvent(
            @TargetUrl String url,
            @HeaderValue("X-Sentry-Auth") String sentryAuth,
            @JsonBody SentryEventPayload eventPayload
    );

}

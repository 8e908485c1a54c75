/*
 * Issues three asynchronous requests through SentryReporter and handles their JsonResponseHandler
 * callbacks. The European location result sets the GDPR location in AdvertisingInfo and then
 * refreshes the Session; its failures are ignored, leaving the previous setting. The direct and
 * native banner suggestion requests pass the response model to a SuggestionRequestListener on
 * success, and a message string on an exception or a server error.
 */
package unnamed;

import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.models.responseModels.LocationEuropean;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;

import okhttp3.Call;

public class SuggestionFetcher {

    public static void fetchEuropeanLocation() {
        SentryReporter.getLocationEuropean(new JsonResponseHandler<LocationEuropean, DefaultErrorModel>() {
            @Override
            public void onException(Call call, Throwable t) {
            }

            @Override
            public void onError(Call call, DefaultErrorModel defaultErrorModel) {
            }

            @Override
            public void onSuccess(Call call, LocationEuropean locationEuropean) {
                handleLocation(locationEuropean);
            }
        });
    }

    /**
     * Delegates to applyGdprStatus, so each success updates the location and refreshes the
     * session.
     */
    public static void handleLocation(LocationEuropean locationEuropean) {
        applyGdprStatus(locationEuropean);
    }

    public static void loadDirectSuggestions(final SuggestionRequestParams params,
                                             final SuggestionRequestListener listener) {
        // Context, ad type, zone id and options all come from params. Each handler callback calls
        // the listener once, with either the model or a message.
        SentryReporter.getDirectSuggestions(params.getContext(), params.getAdType(), params.getZoneId(), params.getOptions(), new JsonResponseHandler<SuggestionListDirectResponseModel, DefaultErrorModel>() {
            @Override
            public void onException(Call call, Throwable t) {
                // The throwable's message can be null and is passed on as it is.
                listener.onFailed(t.getMessage());
            }

            @Override
            public void onError(Call call, DefaultErrorModel defaultErrorModel) {
                listener.onFailed(defaultErrorModel.getMessage());
            }

            @Override
            public void onSuccess(Call call, SuggestionListDirectResponseModel suggestionListDirectResponseModel) {
                listener.onSuccess(suggestionListDirectResponseModel);
            }
        });
    }

    /**
     * A true result selects GDPR_EU and anything else GDPR_OUTSIDE_EU. The refresh runs after
     * either branch has set the value.
     */
    public static void applyGdprStatus(LocationEuropean locationEuropean) {
        if (locationEuropean.result) {
            AdvertisingInfo.getInstance().setGdprLocation("GDPR_EU");
        } else {
            AdvertisingInfo.getInstance().setGdprLocation("GDPR_OUTSIDE_EU");
        }
        Session.getInstance().refresh();
    }

    public static void loadNativeBannerSuggestions(final SuggestionRequestParams params,
                                                   final SuggestionRequestListener listener) {
        // Same flow as loadDirectSuggestions, but the request carries no ad type.
        SentryReporter.getNativeBannerSuggestions(params.getContext(), params.getZoneId(), params.getOptions(), new JsonResponseHandler<SuggestionListNativeBannerResponseModel, DefaultErrorModel>() {
            @Override
            public void onException(Call call, Throwable t) {
                listener.onFailed(t.getMessage());
            }

            @Override
            public void onError(Call call, DefaultErrorModel defaultErrorModel) {
                listener.onFailed(defaultErrorModel.getMessage());
            }

            @Override
            public void onSuccess(Call call, SuggestionListNativeBannerResponseModel suggestionListNativeBannerResponseModel) {
                listener.onSuccess(suggestionListNativeBannerResponseModel);
            }
        });
    }
}

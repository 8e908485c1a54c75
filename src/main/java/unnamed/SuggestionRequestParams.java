/*
 * Carries one request's context, ad type, zone and request body as final fields, set once and read
 * back unchanged through plain getters.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;

/**
 * One suggestions request: the zone, the ad type (unused for native banners) and the request body.
 */
public class SuggestionRequestParams {
    public final Context context;
    public final String adType;
    public final String zoneId;
    public final RequestAdSuggestionJsonParams options;

    /**
     * Each argument is stored as given, with no checks, so a null zoneId or options reaches
     * whoever reads it later.
     */
    public SuggestionRequestParams(Context context, String adType, String zoneId,
                                   RequestAdSuggestionJsonParams options) {
        this.context = context;
        this.adType = adType;
        this.zoneId = zoneId;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    public String getAdType() {
        return adType;
    }

    public String getZoneId() {
        return zoneId;
    }

    public RequestAdSuggestionJsonParams getOptions() {
        return options;
    }
}

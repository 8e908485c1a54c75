// Stand-in for the Tapsell Plus SDK's network banner request parameters (ir.tapsell.plus.model.request.StandardBannerAdRequestParams).
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

import java.util.HashMap;

import unnamed.AdRequestListener;

public class StandardBannerAdRequestParams extends GeneralAdRequestParams {
    public final TapsellPlusBannerType tapsellPlusBannerType;

    public StandardBannerAdRequestParams(Activity activity, String zoneLocalId, String adNetworkZoneId, AdTypeEnum adType,
                                         AdRequestListener adNetworksCallback, HashMap<String, Object> extraParams,
                                         SdkPlatform sdkPlatform, TapsellPlusBannerType tapsellPlusBannerType) {
        super(activity, zoneLocalId, adNetworkZoneId, adType, adNetworksCallback, extraParams, sdkPlatform);
        this.tapsellPlusBannerType = tapsellPlusBannerType;
    }

    public TapsellPlusBannerType getTapsellPlusBannerType() {
        return tapsellPlusBannerType;
    }
}

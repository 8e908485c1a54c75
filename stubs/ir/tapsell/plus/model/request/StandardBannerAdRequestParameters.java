// Stand-in for the Tapsell Plus SDK's app banner request parameters (ir.tapsell.plus.model.request.StandardBannerAdRequestParameters).
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

import java.util.HashMap;

import unnamed.AdRequestListener;

public class StandardBannerAdRequestParameters extends AdRequestParameters {
    public final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParameters(String zoneLocalId, String zoneId, TapsellPlusBannerType bannerType,
                                             AdRequestCallback adRequestCallback) {
        super(zoneLocalId, zoneId, AdTypeEnum.STANDARD_BANNER, adRequestCallback);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getBannerType() {
        return bannerType;
    }

    @Override
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
                                                               AdRequestListener listener, HashMap<String, Object> extraParams) {
        return new StandardBannerAdRequestParams(activity, zoneLocalId, adNetworkZoneId, adType, listener, extraParams,
                SdkPlatform.Android, bannerType);
    }
}

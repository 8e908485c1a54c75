/*
 * Adapts the AdMob SDK to the ad-network interface. The constructor tags the adapter as AD_MOB and
 * initializes MobileAds with the context. Each prepare method calls its superclass, takes the
 * AdRequest from getNetworkAdapter().getConsentInfo() and registers a loader for the zone: banner,
 * interstitial, native or rewarded. canRequestAd and canShowAd allow work only when the MobileAds
 * class can be found at runtime. Every prepare call overwrites adRequest, so the field holds the
 * request from the most recent call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public class AdMobAdapter extends AdNetworkImp {
    public AdRequest adRequest;

    public AdMobAdapter(Context context) {
        setAdNetwork(AdNetworkEnum.AD_MOB);
        initialize(context, AppDataProvider.getInstance().adNetworksInfo.adMobId);
    }

    @Override
    public void prepareStandardBanner(String zoneLocalId) {
        super.prepareStandardBanner(zoneLocalId);
        // The cast assumes getConsentInfo returns an AdRequest; any other type throws
        // ClassCastException here, before a loader is registered.
        adRequest = (AdRequest) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneLocalId,new AdMobBannerAdNetwork(adRequest));
    }

    @Override
    public void prepareInterstitial(String zoneLocalId) {
        super.prepareInterstitial(zoneLocalId);
        adRequest = (AdRequest) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneLocalId,new AdMobInterstitialLoader(adRequest ));
    }

    @Override
    public void prepareNativeBanner(String zoneLocalId) {
        super.prepareNativeBanner(zoneLocalId);
        adRequest = (AdRequest) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneLocalId,new AdMobNativeAdapter(adRequest ));
    }

    @Override
    public void prepareRewardedVideo(String zoneLocalId) {
        super.prepareRewardedVideo(zoneLocalId);
        adRequest = (AdRequest) getNetworkAdapter().getConsentInfo();
        putAdLoader(zoneLocalId,new AdMobRewardedLoader(adRequest ));
    }

    public final void initialize(Context context , String appId){
        // The class is looked up by name, so MobileAds.initialize runs only when that class is
        // present; otherwise an error is logged and nothing is initialized.
        boolean admobClassExist = SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds");
        if(admobClassExist){
            Logger.logDebugWithTag(false,"AdMobImp" , "initialize");
            MobileAds.initialize(context);
        }
        else {
            Logger.logError("AdMobImp" , "admob imp error");
        }

    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters adRequestParameters , AdRequestListener callback){
        Logger.logDebugWithTag(false,"AdMobImp" , "checkClassExistInRequest");
        boolean admobClassExist = SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds");
        if(!admobClassExist){
            Logger.logError("AdMobImp" , "admob imp error");
            return false;
        }
        else
            return true;

    }

    @Override
    public boolean canShowAd(Activity currentActivity, ShowParameter showParameter) {
        Logger.logDebugWithTag(false,"AdMobImp" , "checkClassExistInShowing");
        boolean admobClassExist = SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds");
        if(!admobClassExist){
            Logger.logError("AdMobImp" , "admob imp error");
            // Unlike canRequestAd, the show-time check also reports the missing class through
            // SentryReporter under the PLUS_SHOW_ERROR tag.
            SentryReporter.reportError(currentActivity,"admob imp error" , "PLUS_SHOW_ERROR");
            return false;
        }
        else
            return true;
    }

}

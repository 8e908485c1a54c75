// Stand-in for the Unity Ads banner view (com.unity3d.services.banners.BannerView): a plain View whose load answers no fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports a failed load with no fill, unlike Unity Ads, whose load requests a banner
     * from its servers.
     */
    public void load() {
        if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", "NO_FILL"));
    }

    public void destroy() {
    }
}

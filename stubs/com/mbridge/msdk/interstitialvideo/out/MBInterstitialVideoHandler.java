// Stand-in for the Mintegral interstitial video handler (com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler): no network; a load answers failure unless a test sets fill; a filled ad is ready and its show reports show, then close.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBInterstitialVideoHandler {
    public static boolean fill;
    public final MBridgeIds ids = new MBridgeIds();
    public InterstitialVideoListener listener;
    public boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = fill;
        if (fill) {
            listener.onVideoLoadSuccess(ids);
        } else {
            listener.onVideoLoadFail(ids, "No fill");
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onAdShow(ids);
        listener.onAdClose(ids, new RewardInfo());
    }
}

// Stand-in for the Mintegral interstitial video listener (com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener).
package com.mbridge.msdk.interstitialvideo.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Mintegral's interface declares more callbacks than these.
 */
public interface InterstitialVideoListener {
    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String errorMessage);

    void onAdShow(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);
}

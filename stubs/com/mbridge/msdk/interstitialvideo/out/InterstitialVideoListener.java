// Stand-in for the Mintegral interstitial video listener (com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener).
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
}

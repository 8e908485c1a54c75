// Stand-in for the Mintegral reward info (com.mbridge.msdk.out.RewardInfo).
package com.mbridge.msdk.out;

public class RewardInfo {
}

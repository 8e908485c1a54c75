// Stand-in for the AdColony SDK's reward listener (com.adcolony.sdk.AdColonyRewardListener).
package com.adcolony.sdk;

import unnamed.RewardResult;

public interface AdColonyRewardListener {
    void onReward(RewardResult reward);
}

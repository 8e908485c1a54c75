/*
 * Turns a reward event's data into public fields, reading reward_amount, reward_name, success and
 * zone_id by key through helper lookups; isSuccess reports the success flag.
 */
package unnamed;

import com.adcolony.sdk.JsonUtils;
import com.adcolony.sdk.ModuleMessage;

public class RewardResult {

    public boolean success;
    public int rewardAmount;
    public String rewardName;
    public String zoneId;

    public RewardResult(ModuleMessage rewardEvent) {
        JsonWrapper rewardUserData = rewardEvent.getData();
        rewardAmount = JsonUtils.getInt(rewardUserData, "reward_amount");
        rewardName = JsonUtils.getString(rewardUserData, "reward_name");
        success = JsonUtils.getBoolean(rewardUserData, "success");
        zoneId = JsonUtils.getString(rewardUserData, "zone_id");
    }

    public boolean isSuccess() {
        return success;
    }
}

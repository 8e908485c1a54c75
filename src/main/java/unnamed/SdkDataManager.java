package unnamed;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

/**
 * Holds the user extra info that the SDK's requests carry.
 */
public class SdkDataManager {
    private static final SdkDataManager instance = new SdkDataManager();
    /**
     * Made once with the singleton, so every caller reads and changes this same object.
     */
    private final UserExtraInfo userExtraInfo = new UserExtraInfo();

    public static SdkDataManager getInstance() {
        return instance;
    }

    public UserExtraInfo getUserExtraInfo() {
        return userExtraInfo;
    }
}

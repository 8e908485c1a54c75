/*
 * Singleton holding the SDK configuration model; isConfigurationMissing is true until
 * setConfiguration stores a non-null model.
 */
package unnamed;

import ir.tapsell.plus.model.SdkConfigurationModel;

/**
 * Holds the SDK configuration once it has been loaded.
 */
public class SdkConfigManager {
    private static final SdkConfigManager instance = new SdkConfigManager();
    private SdkConfigurationModel configuration;

    public static SdkConfigManager getInstance() {
        return instance;
    }

    public boolean isConfigurationMissing() {
        return configuration == null;
    }

    public SdkConfigurationModel getConfiguration() {
        return configuration;
    }

    /**
     * Passing null makes the configuration count as missing again.
     */
    public void setConfiguration(SdkConfigurationModel configuration) {
        this.configuration = configuration;
    }
}

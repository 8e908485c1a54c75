// Stand-in for the Tapsell Plus SDK configuration response model (not served by any registry).
package ir.tapsell.plus.model;

public class SdkConfigurationModel {
    public String sentryURL;
    public boolean stackTraceEnabled;

    public String getSentryURL() { return sentryURL; }
    public boolean isStackTraceEnabled() { return stackTraceEnabled; }
}

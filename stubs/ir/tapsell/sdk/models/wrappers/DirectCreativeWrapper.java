// Stand-in for the Tapsell SDK's direct ad creative (ir.tapsell.sdk.models.wrappers.DirectCreativeWrapper).
package ir.tapsell.sdk.models.wrappers;

import ir.tapsell.sdk.models.responseModels.subModels.VibrationPattern;

import java.util.List;

public class DirectCreativeWrapper {
    public List<VibrationPattern> vibrationPatterns;
    public SkipStart skipStartPercentage;
    public VastTrackingData vastTrackingData;

    public List<VibrationPattern> getVibrationPatterns() {
        return vibrationPatterns;
    }

    public SkipStart getSkipStartPercentage() {
        return skipStartPercentage;
    }

    public VastTrackingData getVastTrackingData() {
        return vastTrackingData;
    }

    public static class SkipStart {
        public Integer skipStartPercentage;

        public Integer getSkipStartPercentage() {
            return skipStartPercentage;
        }
    }

    public static class VastTrackingData {
        public List<String> muteTrackerUrls;
        public List<String> unmuteTrackerUrls;

        public List<String> getMuteTrackerUrls() {
            return muteTrackerUrls;
        }

        public List<String> getUnmuteTrackerUrls() {
            return unmuteTrackerUrls;
        }
    }
}

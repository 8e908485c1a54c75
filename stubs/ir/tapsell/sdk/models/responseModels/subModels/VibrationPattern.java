// Stand-in for the Tapsell SDK's vibration cue of a video ad (ir.tapsell.sdk.models.responseModels.subModels.VibrationPattern).
package ir.tapsell.sdk.models.responseModels.subModels;

import java.util.List;

public class VibrationPattern {
    public int vibrationStartMomentInSeconds;
    public List<Long> pattern;

    public int getVibrationStartMomentInSeconds() {
        return vibrationStartMomentInSeconds;
    }

    public List<Long> getPattern() {
        return pattern;
    }
}

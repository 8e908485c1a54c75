// Stand-in for the Tapsell SDK's native video creative (ir.tapsell.sdk.models.suggestions).
package ir.tapsell.sdk.models.suggestions;

public class NativeVideoCreative extends BaseCreative {
    public String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}

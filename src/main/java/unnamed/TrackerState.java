package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video ad's tracking: how far playback has got, and the mute/unmute tracker pings, sent
 * through the ad server's client.
 */
public class TrackerState {
    public int maxProgress;
    public int durationMillis;

    /**
     * Keeps the furthest percent that playback has reached and the video's length.
     */
    public void trackProgress(int progress, ir.tapsell.sdk.TapsellAd ad, int durationMillis) {
        this.durationMillis = durationMillis;
        // Only a larger value is kept, so seeking back never lowers the furthest progress. The
        // duration is replaced on every call.
        if (progress > maxProgress) maxProgress = progress;
    }

    /**
     * Mute and unmute send their pings the same way; only the URL list differs.
     */
    public void sendMuteTrackers(List<String> urls) {
        ping(urls);
    }

    public void sendUnmuteTrackers(List<String> urls) {
        ping(urls);
    }

    /**
     * Each URL is requested once; the reply is not read and a failure is only logged.
     */
    public void ping(List<String> urls) {
        // A null list sends nothing.
        if (urls == null) return;
        for (String url : urls) {
            // Each URL gets its own asynchronous call, so the requests run without waiting on one
            // another.
            NetworkClient.createService(SuggestionApi.class).fetchFromUrl(url).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    TapsellLogger.logWarningDefaultTag("tracker failed: " + t.getMessage());
                }
            });
        }
    }
}

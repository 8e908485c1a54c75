/*
 * Keeps four flags that are saved into and restored from a Bundle under fixed keys, so they
 * survive activity recreation; the accessors read and write them directly.
 */
package unnamed;

import android.os.Bundle;

/**
 * Where a web ad stands: video or not, page loaded, shown, started; kept across recreation.
 */
public class WebViewAdState {
    public boolean videoAd;
    public boolean shown;
    public boolean loaded;
    public boolean started;

    public void restore(Bundle state) {
        // A null bundle leaves the flags untouched; a missing key reads as false.
        if (state == null) return;
        videoAd = state.getBoolean("web_ad_video");
        shown = state.getBoolean("web_ad_shown");
        loaded = state.getBoolean("web_ad_loaded");
        started = state.getBoolean("web_ad_started");
    }

    public Bundle save(Bundle outState) {
        // Writes into the caller's bundle and returns that bundle; these keys must match the ones
        // restore reads.
        outState.putBoolean("web_ad_video", videoAd);
        outState.putBoolean("web_ad_shown", shown);
        outState.putBoolean("web_ad_loaded", loaded);
        outState.putBoolean("web_ad_started", started);
        return outState;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public void setVideoAd(boolean videoAd) {
        this.videoAd = videoAd;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}

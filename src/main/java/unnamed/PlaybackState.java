/*
 * Plain holder of video playback progress: a saved position with a resume flag, the duration,
 * elapsed seconds, a percent, and stopped and completed flags. saveTo and restoreFrom round-trip
 * all seven fields through an Android Bundle under playback_* keys, so a recreated screen can
 * continue from where it was. The key strings in the two methods must match.
 */
package unnamed;

import android.os.Bundle;

/**
 * Where the video ad's playback stands: the pause to resume, its length and how far it has got.
 */
public class PlaybackState {
    public int savedPosition;
    public boolean resumePending;
    public int durationSeconds;
    public int currentSeconds;
    public int progressPercent;
    public boolean stopped;
    public boolean completed;

    public int getSavedPosition() {
        return savedPosition;
    }

    public void setSavedPosition(int savedPosition) {
        this.savedPosition = savedPosition;
    }

    public boolean isResumePending() {
        return resumePending;
    }

    public void setResumePending(boolean resumePending) {
        this.resumePending = resumePending;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setCurrentSeconds(int currentSeconds) {
        this.currentSeconds = currentSeconds;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void restoreFrom(Bundle state) {
        // A null bundle means there is no saved state, and the fields keep their current values.
        if (state == null) return;
        // Missing keys fall back to the current value, so a partial bundle overwrites only the
        // fields it contains.
        savedPosition = state.getInt("playback_position", savedPosition);
        resumePending = state.getBoolean("playback_resume", resumePending);
        durationSeconds = state.getInt("playback_duration", durationSeconds);
        currentSeconds = state.getInt("playback_seconds", currentSeconds);
        progressPercent = state.getInt("playback_percent", progressPercent);
        stopped = state.getBoolean("playback_stopped", stopped);
        completed = state.getBoolean("playback_completed", completed);
    }

    /**
     * Writes into the caller's bundle and returns that same bundle; a null bundle throws
     * NullPointerException.
     */
    public Bundle saveTo(Bundle state) {
        state.putInt("playback_position", savedPosition);
        state.putBoolean("playback_resume", resumePending);
        state.putInt("playback_duration", durationSeconds);
        state.putInt("playback_seconds", currentSeconds);
        state.putInt("playback_percent", progressPercent);
        state.putBoolean("playback_stopped", stopped);
        state.putBoolean("playback_completed", completed);
        return state;
    }
}

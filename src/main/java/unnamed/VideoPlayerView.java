package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * A VideoView that can mute its sound and tells a listener when it does.
 */
public class VideoPlayerView extends VideoView {

    public interface MuteListener {
        void onMute();

        void onUnmute();
    }

    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MuteListener muteListener;
    public boolean muted;

    public VideoPlayerView(Context context) {
        super(context);
        // The player is kept from our own prepared hook, which then hands on to the caller's.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                // Sets the volume on prepare, so a mute chosen before the player existed takes
                // effect.
                applyVolume();
                // The caller's listener runs after the player is captured and the volume is set.
                if (preparedListener != null) preparedListener.onPrepared(mp);
            }
        });
    }

    /**
     * Stores the caller's listener instead of replacing the internal hook. Replacing the hook
     * would mean the player is never captured.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setMuteListener(MuteListener listener) {
        muteListener = listener;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Before prepare only the flag changes; the prepare hook applies it later. The listener is
     * told on every call, even when the view is already muted.
     */
    public void mute() {
        muted = true;
        applyVolume();
        if (muteListener != null) muteListener.onMute();
    }

    public void unmute() {
        muted = false;
        applyVolume();
        if (muteListener != null) muteListener.onUnmute();
    }

    /**
     * Playback has begun: the mute state goes to the player again.
     */
    public void notifyStarted() {
        applyVolume();
    }

    /**
     * Sets both channels to 0 or 1. Does nothing while no player is held.
     */
    public final void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Opens the URI that the caller set.
     */
    public void openVideo() {
        resume();
    }

    /**
     * Dropping the player makes applyVolume and seekTo's listener do nothing until the next
     * prepare.
     */
    public void stopVideo() {
        stopPlayback();
        mediaPlayer = null;
    }

    /**
     * Without a player the seek still happens, but the listener is not attached.
     */
    public void seekTo(int position, MediaPlayer.OnSeekCompleteListener listener) {
        if (mediaPlayer != null) mediaPlayer.setOnSeekCompleteListener(listener);
        seekTo(position);
    }
}

/*
 * Reports the music stream volume, as converted by the VolumeScaler, to a VolumeListener. start
 * reads and reports the current value, then registers for changes under all system settings.
 * onChange rereads the volume and reports it only when it differs from lastVolume, the shared
 * last-reported value. stop unregisters the observer.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final VolumeScaler volumeScaler;
    public final VolumeListener volumeListener;
    /**
     * Last value passed to the listener, set in start and in onChange.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeScaler volumeScaler, VolumeListener volumeListener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeScaler = volumeScaler;
        this.volumeListener = volumeListener;
    }

    public void start() {
        // Setting this before registering makes the first onChange compare against the starting
        // volume, not the field's default of 0.
        lastVolume = readVolume();
        notifyListener();
        // The true flag also delivers changes for URIs below the settings root.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    public final float readVolume() {
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maximumStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The scaler gets the raw stream index and its maximum, for example 7 and 15.
        return volumeScaler.scale(streamVolume, maximumStreamVolume);
    }

    public final void notifyListener() {
        volumeListener.onVolumeChanged(lastVolume);
    }

    // Fires for any system setting change, so only report when the music volume actually differs.
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = readVolume();

        if (isChanged(newVolume)) {
            lastVolume = newVolume;
            notifyListener();
        }
    }

    public final boolean isChanged(float volume) {
        // This is an exact float comparison, so any scaled difference, however small, counts as a
        // change.
        return volume != lastVolume;
    }
}

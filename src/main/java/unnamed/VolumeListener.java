/*
 * Callback told each new volume level as a float.
 */
package unnamed;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}

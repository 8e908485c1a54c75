package unnamed;

public class VolumeScaler {
    /**
     * The stream level as a share of its maximum, 0 to 1.
     */
    public float scale(int volume, int maxVolume) {
        // A zero or negative maximum gives 0 instead of dividing by zero. 7 of 15 gives about
        // 0.47.
        if (maxVolume <= 0) return 0f;
        return Math.min(1f, Math.max(0f, volume / (float) maxVolume));
    }
}

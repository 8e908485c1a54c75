package unnamed;

public class Clock {
    /**
     * Nanoseconds, for measuring spans only.
     */
    public static long now() {
        // The origin is arbitrary, so only the difference between two calls means anything.
        return System.nanoTime();
    }
}

package unnamed;

/**
 * Whether the SDK may start its views; true unless switched off.
 */
public class SdkState {
    /**
     * Global and writable by any caller. Nothing here sets it back once it is false.
     */
    public static boolean enabled = true;
}

/*
 * Feature switch whose isEnabled always returns false.
 */
package unnamed;

public class DisabledFlags {
    public static boolean isEnabled() {
        return false;
    }
}

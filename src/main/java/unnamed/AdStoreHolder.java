/*
 * Creates a primary store and a secondary store built on that same primary instance, and exposes
 * both as AdStorage.
 */
package unnamed;

public class AdStoreHolder {
    public final PrimaryAdStore primary;
    public final SecondaryAdStore secondary;

    public AdStoreHolder() {
        primary = new PrimaryAdStore();
        secondary = new SecondaryAdStore(primary);
    }

    public AdStorage getSecondary() {
        return secondary;
    }

    public AdStorage getPrimary() {
        return primary;
    }
}

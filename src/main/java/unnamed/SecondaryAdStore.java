package unnamed;

/**
 * Backed by the primary store.
 */
public class SecondaryAdStore implements AdStorage {
    /**
     * The given PrimaryAdStore itself, so other holders may share it.
     */
    public final PrimaryAdStore primary;

    public SecondaryAdStore(PrimaryAdStore primary) {
        this.primary = primary;
    }
}

package unnamed;

/**
 * The stored ad queries by zone id.
 */
public class AdStore {
    public final NamedValueMap values;

    /**
     * The map is stored as given, not copied.
     */
    public AdStore(NamedValueMap values) {
        this.values = values;
    }
}

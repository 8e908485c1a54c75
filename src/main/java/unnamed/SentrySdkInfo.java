package unnamed;

/**
 * The reporting client's name and version in a report event.
 */
public class SentrySdkInfo {
    /**
     * No FieldAlias here, so GSON writes these under the names name and version.
     */
    private final String name;
    private final String version;

    public SentrySdkInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

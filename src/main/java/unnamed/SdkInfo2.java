package unnamed;

/**
 * The reporting client's name and version in a report event.
 */
public class SdkInfo2 {
    private final String name;
    private final String version;

    public SdkInfo2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

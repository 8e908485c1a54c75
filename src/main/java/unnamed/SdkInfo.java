package unnamed;

public class SdkInfo {
    /**
     * Each field is bound to the JSON key named in its annotation.
     */
    @JsonKey("name")
    private String name;
    @JsonKey("version")
    private String version;

    @JsonKey("raw_description")
    private String rawDescription;
}

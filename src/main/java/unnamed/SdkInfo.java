package unnamed;

public class SdkInfo {
    /**
     * Build code of SDK 4.7.4 for the error logs; static, so it is not written to JSON. The
     * project holds no build code for that version, so it is made from the version name.
     */
    public static final int versionCode = 40704;

    /**
     * Each field is bound to the JSON key named in its annotation.
     */
    @FieldAlias("name")
    private String name;
    @FieldAlias("version")
    private String version;

    @FieldAlias("raw_description")
    private String rawDescription;
}

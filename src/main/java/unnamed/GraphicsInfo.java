/*
 * Data holder for graphics device details. Its private fields are mapped to snake_case keys
 * through FieldAlias, with rendererId using the key "id", and the class declares no accessors.
 */
package unnamed;

public class GraphicsInfo {
    @FieldAlias("api_type")
    private String apiType;
    @FieldAlias("memory_size")
    private int memorySize;
    @FieldAlias("multi_threaded_rendering")
    private boolean multiThreadedRendering;
    @FieldAlias("name")
    private String name;
    @FieldAlias("npot_support")
    private String npotSupport;
    @FieldAlias("id")
    private String rendererId;
    @FieldAlias("vendor_id")
    private String vendorId;
    @FieldAlias("vendor_name")
    private String vendorName;
    @FieldAlias("version")
    private String version;
}

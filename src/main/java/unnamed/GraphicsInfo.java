package unnamed;

/**
 * JSON model of graphics device details; the JSON key "id" is stored in rendererId.
 */
public class GraphicsInfo {
    @JsonField("api_type")
    private String apiType;
    @JsonField("memory_size")
    private int memorySize;
    @JsonField("multi_threaded_rendering")
    private boolean multiThreadedRendering;
    @JsonField("name")
    private String name;
    @JsonField("npot_support")
    private String npotSupport;
    @JsonField("id")
    private String rendererId;
    @JsonField("vendor_id")
    private String vendorId;
    @JsonField("vendor_name")
    private String vendorName;
    @JsonField("version")
    private String version;
}

package unnamed;

/**
 * A JSON pair of a type name and its value, bound by the JsonName keys.
 */
public class TypedValue2 {
    @JsonName("type")
    private String type;
    @JsonName("value")
    private JsonValue value;
}

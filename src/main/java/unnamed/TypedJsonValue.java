package unnamed;

/**
 * A JSON pair of a type name and its value, bound by the FieldAlias keys.
 */
public class TypedJsonValue {
    /**
     * Both fields are private with no accessors, so only the alias-based binding fills or reads
     * them.
     */
    @FieldAlias("type")
    private String type;
    @FieldAlias("value")
    private JsonValue value;
}

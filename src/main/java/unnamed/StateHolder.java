/*
 * Holds one typed JSON value, serialized under the alias state.
 */
package unnamed;

public class StateHolder {
    @FieldAlias(value = "state")
    private TypedJsonValue state;
}

package unnamed;

/**
 * Holds one state object serialized under the key "state".
 */
public class StateHolder {
    @JsonKey(value = "state")
    private StateModel state;
}

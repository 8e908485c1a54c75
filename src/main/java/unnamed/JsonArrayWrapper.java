/*
 * Holds one JSONArray, either a new empty one or the one passed in, and returns that same
 * instance.
 */
package unnamed;

import org.json.JSONArray;

/**
 * The array counterpart of JsonWrapper.
 */
public class JsonArrayWrapper {
    public final JSONArray array;

    public JsonArrayWrapper() {
        this(new JSONArray());
    }

    public JsonArrayWrapper(JSONArray array) {
        this.array = array;
    }

    public JSONArray getArray() {
        return array;
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map of string keys to stored values; keys are matched exactly and a later put replaces the
 * earlier value.
 */
public class NamedValueMap {
    public Map<String, StoredValue> entries = new HashMap<>();

    public Map<String, StoredValue> getEntries() {
        return this.entries;
    }

    public StoredValue findValue(String str) {
        return this.entries.get(str);
    }

    public void putValue(String str, StoredValue value) {
        this.entries.put(str, value);
    }
}

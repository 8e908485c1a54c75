/*
 * String-keyed map of stored values. findValue returns null for an absent key, and putValue
 * replaces any existing entry for that key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NamedValueMap {
    public Map<String, StoredValue> entries = new HashMap<>();

    public Map<String, StoredValue> getEntries() {
        return this.entries;
    }

    public StoredValue findValue(String key) {
        return this.entries.get(key);
    }

    public void putValue(String key, StoredValue value) {
        this.entries.put(key, value);
    }
}

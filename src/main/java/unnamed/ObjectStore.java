/*
 * Name-keyed storage contract for StoredValue objects, with get and put.
 */
package unnamed;

public interface ObjectStore {
    StoredValue get(String name);

    void put(String name, StoredValue value);
}

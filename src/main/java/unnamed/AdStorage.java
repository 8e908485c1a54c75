/*
 * An empty interface with no methods that types implement only as a marker.
 */
package unnamed;

public interface AdStorage {
}

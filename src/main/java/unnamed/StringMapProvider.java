/*
 * Supplies a map of strings on demand, given a reason string.
 */
package unnamed;

import java.util.Map;

public interface StringMapProvider {
    Map<String, String> getMap(String reason);
}

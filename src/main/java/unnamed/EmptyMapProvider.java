/*
 * Returns a new, empty mutable map on each call and ignores the reason argument.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyMapProvider implements StringMapProvider {
    @Override
    public Map<String, String> getMap(String reason) {
        return new HashMap<>();
    }
}

package unnamed;

import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds resources in two maps keyed by the same Key type; which map an entry lives in is decided
 * by a boolean flag, so a lookup with the wrong flag misses.
 */
public final class ResourceRegistry
{
    public final Map<Key, EngineJob<?>>          defaultResources = new HashMap<>();
    public final Map<Key, EngineJob<?>>          retainedResources = new HashMap<>();


    public EngineJob<?>         getResource(final Key key, final boolean isMemoryCacheable)
    {
        return this.selectMap(isMemoryCacheable).get(key);
    }

    public final Map<Key, EngineJob<?>>      selectMap(final boolean isMemoryCacheable)
    {
        return isMemoryCacheable ? this.retainedResources : this.defaultResources;
    }

    public void        put(final Key key, final EngineJob<?> resource)
    {
        // The target map comes from the resource's own onlyRetrieveFromCache() flag, so remove must see the same flag
        // value it had at put time.
        this.selectMap(resource.onlyRetrieveFromCache()).put(key, resource);
    }

    public void        remove(final Key key, final EngineJob<?> resource)
    {
        final Map<Key, EngineJob<?>>    map = this.selectMap(resource.onlyRetrieveFromCache());
        // Removes only when the stored value equals this resource, so a newer entry put under the
        // same key is left in place.
        if (resource.equals(map.get(key)) != false)
            map.remove(key);
    }

}

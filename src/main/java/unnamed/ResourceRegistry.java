package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds resources in two maps keyed by the same Key type; which map an entry lives in is decided
 * by a boolean flag, so a lookup with the wrong flag misses.
 */
public final class ResourceRegistry
{
    public final Map<Key, e<?>>          defaultResources = new HashMap<>();
    public final Map<Key, e<?>>          retainedResources = new HashMap<>();


    public e<?>         getResource(final Key key, final boolean isMemoryCacheable)
    {
        return this.selectMap(isMemoryCacheable).get(key);
    }

    public final Map<Key, e<?>>      selectMap(final boolean isMemoryCacheable)
    {
        return isMemoryCacheable ? this.retainedResources : this.defaultResources;
    }

    public void        put(final Key key, final e<?> resource)
    {
        // The target map comes from the resource's own p() flag, so remove must see the same flag
        // value it had at put time.
        this.selectMap(resource.p()).put(key, resource);
    }

    public void        remove(final Key key, final e<?> resource)
    {
        final Map<Key, e<?>>    map = this.selectMap(resource.p());
        // Removes only when the stored value equals this resource, so a newer entry put under the
        // same key is left in place.
        if (resource.equals(map.get(key)) != false)
            map.remove(key);
    }

}

package unnamed;

import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds engine jobs in two maps keyed by the same Key type; which map an entry lives in is decided
 * by a boolean flag, so a lookup with the wrong flag misses.
 */
public final class ResourceRegistry
{
    public final Map<Key, EngineJob<?>>          jobs = new HashMap<>();
    public final Map<Key, EngineJob<?>>          onlyCacheJobs = new HashMap<>();


    public EngineJob<?>         getJob(final Key key, final boolean onlyRetrieveFromCache)
    {
        return this.selectMap(onlyRetrieveFromCache).get(key);
    }

    public final Map<Key, EngineJob<?>>      selectMap(final boolean onlyRetrieveFromCache)
    {
        return onlyRetrieveFromCache ? this.onlyCacheJobs : this.jobs;
    }

    public void        put(final Key key, final EngineJob<?> job)
    {
        // The target map comes from the job's own onlyRetrieveFromCache() flag, so remove must see the same flag
        // value it had at put time.
        this.selectMap(job.onlyRetrieveFromCache()).put(key, job);
    }

    public void        remove(final Key key, final EngineJob<?> job)
    {
        final Map<Key, EngineJob<?>>    map = this.selectMap(job.onlyRetrieveFromCache());
        // Removes only when the stored value equals this job, so a newer entry put under the
        // same key is left in place.
        if (job.equals(map.get(key)))
            map.remove(key);
    }

}
